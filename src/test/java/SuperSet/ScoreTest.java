/*
 * Ends three games in one test, in order, because the rate-me mark and best score stay in storage
 * between them. The first shows the alert and stores 30. The second keeps 30 and shows no alert.
 * The third leaves by the menu icon.
 */
package SuperSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.PlayerCar;

public class ScoreTest extends EmulatorTest {

	/**
	 * State 3 is game over; RefreshTask shows the score screen about two seconds later.
	 */
	private static void loseLastLife(double score) throws Exception {
		startPlaying();
		GameCanvas.score = score;
		GameCanvas.lives = 1;
		PlayerCar.healthBar = 0;
		waitFor(() -> GameCanvas.subState == 3);
		waitFor(() -> GameCanvas.state == GameCanvas.STATE_SCORE);
	}

	@Test
	public void gameOverLeadsToScoresStoredBestAndOneRateMe() throws Exception {
		loseLastLife(30);
		assertTrue(Display.getDisplay(midlet).getCurrent() instanceof Alert);
		Display.getDisplay(midlet).setCurrent(canvas);// the alert closes
		// The best score is stored as the text of a double.
		waitFor(() -> Storage.read("MaxScore").equals("30.0"));

		GameCanvas.maxScore = 0;
		key(-5);// replay
		assertEquals(6, GameCanvas.subState);
		// Only storage still held 30.0, so the replay must read it back.
		assertEquals(30.0, GameCanvas.maxScore, 0);

		loseLastLife(10);
		// No alert this time, as the rate-me mark is already stored.
		assertSame(canvas, Display.getDisplay(midlet).getCurrent());
		assertEquals("30.0", Storage.read("MaxScore"));
		Image scores = render();// places the score screen's icons
		assertEquals(0x8C643C, pixel(scores, 190, 130));// menu icon's colour
		assertEquals(0x3C3C8C, pixel(scores, 190, 170));// replay icon's colour
		tap(190, 170);// replay icon
		assertEquals(6, GameCanvas.subState);

		loseLastLife(0);
		render();
		tap(190, 130);// menu icon
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
