package SuperSet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import ads.AdManager;

/**
 * The MIDlet the phone starts: it shows the game canvas.
 */
public final class ApplicationMidlet extends MIDlet {
	public static boolean isAdOn = true;
	public AdManager adManager = new AdManager();
	private GameCanvas canvas;

	protected final void startApp() {
		if (canvas == null) {
			canvas = new GameCanvas(this);
			canvas.startGame();// the level menu
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
		if (canvas != null) {
			canvas.audioPlayer.stop();
		}
	}

	public final void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * The first time a game ends on this phone, asks the player to rate the game.
	 */
	public final void checkRateMe() {
		if (Storage.read("RateMe").length() == 0) {
			Storage.write("RateMe", "asked");
			Alert alert = new Alert("Rate me", "Enjoying the game? Please rate it.", null,
					AlertType.INFO);
			alert.setTimeout(Alert.FOREVER);
			Display.getDisplay(this).setCurrent(alert, canvas);
		}
	}
}
