/*
 * Turns input on the score screen into actions: replaying through the canvas or ending the MIDlet.
 * A press is recorded by trackPointer against the canvas's icon sprites, and the later release
 * acts on that record. Keys do the same without a press.
 */
package SuperSet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.game.Sprite;

/**
 * Input of the score screen, whose menu and replay icons the canvas paints.
 */
final class ScoreScreen {
	public int width;
	public int height;
	public Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);

	private GameCanvas canvas;
	private ApplicationMidlet midlet;
	// the icon the last press was on, or null
	private Sprite pressedIcon;

	public ScoreScreen(GameCanvas canvas, ApplicationMidlet midlet) {
		this.canvas = canvas;
		this.midlet = midlet;
		width = canvas.screenWidth;
		height = canvas.screenHeight;
	}

	/**
	 * Cleared first, so a press on neither icon makes the next release do nothing; the menu icon
	 * is checked first and wins where the two overlap.
	 */
	public final void trackPointer(int x, int y) {
		pressedIcon = null;
		if (isOn(canvas.menuIconSprite, x, y)) {
			pressedIcon = canvas.menuIconSprite;
		} else if (isOn(canvas.replaySprite, x, y)) {
			pressedIcon = canvas.replaySprite;
		}
	}

	private boolean isOn(Sprite icon, int x, int y) {
		// Both edges count: an icon at x 180 and 20 wide takes any x from 180 to 200.
		return icon.getX() <= x && x <= icon.getX() + icon.getWidth()
				&& icon.getY() <= y && y <= icon.getY() + icon.getHeight();
	}

	/**
	 * The release point is not used; only where the press landed decides the action.
	 */
	public final void handlePointer(int x, int y) {
		if (pressedIcon == canvas.replaySprite) {
			canvas.startGame();
		} else if (pressedIcon == canvas.menuIconSprite) {
			midlet.exit();
		}
	}

	public final void handleKey(int keyCode) {
		// Key -5 replays; keys -6 and -7 end the MIDlet.
		if (keyCode == -5) {
			canvas.startGame();
		} else if (keyCode == -6 || keyCode == -7) {
			midlet.exit();
		}
	}
}
