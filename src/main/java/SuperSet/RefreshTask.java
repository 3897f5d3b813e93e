package SuperSet;

import java.util.TimerTask;

/**
 * Repaints the canvas on every run, and moves the two timed states on after about two seconds:
 * ready becomes playing, and game over leads to the score screen.
 */
final class RefreshTask extends TimerTask {
	private GameCanvas canvas;
	// when the current timed state was first seen, or 0; runs are not counted, since refresh waits
	// for the paint and so stretches the period
	private long since;

	public RefreshTask(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		canvas.refresh();
		if (GameCanvas.state == GameCanvas.STATE_MENU
				&& (GameCanvas.subState == 2 || GameCanvas.subState == 3)) {
			long now = System.currentTimeMillis();
			if (since == 0) {
				since = now;
			} else if (now - since >= 2000) {
				since = 0;
				if (GameCanvas.subState == 2) {
					GameCanvas.subState = 1;// ready: play begins
				} else {
					canvas.showScore();
				}
			}
		} else {
			since = 0;
		}
	}
}
