package SuperSet;

import java.util.TimerTask;

/**
 * Repaints the canvas on every run, and moves the two timed states on after about two seconds:
 * ready becomes playing, and game over leads to the score screen.
 */
final class RefreshTask extends TimerTask {
	private GameCanvas canvas;
	private int ticks;

	public RefreshTask(GameCanvas canvas) {
		this.canvas = canvas;
	}

	public final void run() {
		canvas.refresh();
		if (GameCanvas.state == GameCanvas.STATE_MENU
				&& (GameCanvas.subState == 2 || GameCanvas.subState == 3)) {
			ticks++;
			if (ticks >= 2000 / GameCanvas.timerPeriod) {
				ticks = 0;
				if (GameCanvas.subState == 2) {
					GameCanvas.subState = 1;// ready: play begins
				} else {
					canvas.showScore();
				}
			}
		} else {
			ticks = 0;
		}
	}
}
