/*
 * Drives the level menu, the pause menu reached from play, the ad bands and a screen turn through
 * the emulator. After each tap or key it checks the game state, the selection or painted pixels.
 */
package SuperSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.app.ui.Message;

public class MenuTest extends EmulatorTest {
	private static final int YELLOW = 0xFFFF00;

	@Test
	public void levelColumnIsChosenAndPlayBecomesReadyThenPlaying() throws Exception {
		onEventThread(canvas::startGame);
		// A tap at x 180 chooses the third column; that spot must then be painted yellow and the
		// first column's spot at x 60 must not.
		tap(180, 176);// level 3
		Image menu = render();
		assertEquals(YELLOW, pixel(menu, 180, 176));
		assertNotEquals(YELLOW, pixel(menu, 60, 176));

		tap(120, 250);// PLAY
		// PLAY gives the ready state 2 at once; RefreshTask moves it to 1 after about 2000 ms, and
		// the lower bound of 1500 leaves room for timer slack.
		assertEquals(2, GameCanvas.subState);
		long tapped = System.currentTimeMillis();
		waitFor(() -> GameCanvas.subState == 1);
		assertTrue(System.currentTimeMillis() - tapped >= 1500);
	}

	@Test
	public void upAndDownWrapAndPauseOnlyAwayFromPlay() throws Exception {
		startPlaying();
		// The first key pauses play and moves the selection to 2; the next keys wrap it past both
		// ends, and reaching 1 resumes play.
		key(-2);
		assertEquals(2, canvas.selection);
		assertEquals(0, GameCanvas.subState);
		key(-2);
		assertEquals(0, canvas.selection);
		key(-1);
		assertEquals(2, canvas.selection);
		key(-1);
		assertEquals(1, canvas.selection);
		assertEquals(1, GameCanvas.subState);
	}

	@Test
	public void adsOpenTheLinkOrAskForANewAd() throws Exception {
		final Vector<String> shown = new Vector<>();
		// Collects the text of each message the emulator shows, which for an opened link ends with
		// the ad link.
		Message.addListener((level, title, text, error) -> shown.addElement(text));
		startPlaying();
		tap(120, 300);// bottom ad band while playing
		assertEquals(0, GameCanvas.subState);
		waitFor(() -> shown.size() == 1);
		assertTrue(shown.elementAt(0).endsWith(AdAssets.adUrl));

		key(-1);
		key(-1);// top ad
		key(-5);
		waitFor(() -> shown.size() == 2);

		onEventThread(canvas::startGame);
		tap(120, 10);// top band of the level menu
		// In the level menu the top band asks for a new ad instead of opening the link, and the
		// menu stays in subState 6.
		assertEquals(1, midlet.adManager.refreshCount);
		assertEquals(6, GameCanvas.subState);
	}

	@Test
	public void turnedScreenPausesUntilTheStartSizeComesBack() throws Exception {
		startPlaying();
		canvas.sizeChanged(320, 240);
		waitFor(() -> GameCanvas.subState == 0);
		// While turned, the corner pixel is 0x191919; once the starting size returns it no longer
		// is.
		assertEquals(0x191919, pixel(render(), 5, 5));
		key(-2);
		assertEquals(1, canvas.selection);

		canvas.sizeChanged(240, 320);
		assertNotEquals(0x191919, pixel(render(), 5, 5));
		key(-5);// play entry resumes
		assertEquals(1, GameCanvas.subState);
	}
}
