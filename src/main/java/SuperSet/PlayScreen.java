package SuperSet;

import javax.microedition.lcdui.Graphics;

/**
 * The screen of STATE_GAME, which the game never enters; it draws nothing and takes no input.
 */
final class PlayScreen {
	private int smallerSide;
	private int largerSide;

	public PlayScreen(ApplicationMidlet midlet, GameCanvas canvas) {
	}

	public final void setDimensions(int smallerSide, int largerSide) {
		this.smallerSide = smallerSide;
		this.largerSide = largerSide;
	}

	public final void paint(Graphics g) {
	}

	public final void handleKey(int keyCode) {
	}

	public final void handlePointerRelease(int x, int y) {
	}
}
