/*
 * Pauses a running game by the pause button's corner, by soft key -7 and by showing another
 * screen, then checks the pause menu's icons. The play icon resumes, replay returns to the level
 * menu with three lives, and the menu icon ends the MIDlet.
 */
package SuperSet;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// the menu icon ends the MIDlet, so that test comes last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest extends EmulatorTest {

	@Test
	public void pauseButtonSoftKeyOrHidingPauses() throws Exception {
		startPlaying();
		tap(230, 310);
		assertEquals(0, GameCanvas.subState);

		render();// places the pause menu's icons
		tap(190, 190);// play icon
		assertEquals(1, GameCanvas.subState);
		key(-7);
		assertEquals(0, GameCanvas.subState);

		tap(190, 190);
		// Hiding the canvas pauses it asynchronously, hence the wait.
		Display.getDisplay(midlet).setCurrent(new Form("other"));
		waitFor(() -> GameCanvas.subState == 0);
		// Gives the screen back to the canvas so the following tests draw on it.
		Display.getDisplay(midlet).setCurrent(canvas);
	}

	@Test
	public void pauseMenuReplayGoesBackToTheLevelMenu() throws Exception {
		startPlaying();
		key(-7);
		render();
		tap(120, 190);// replay icon
		assertEquals(6, GameCanvas.subState);
		assertEquals(3, GameCanvas.lives);
	}

	@Test
	public void zPauseMenuIconExits() throws Exception {
		startPlaying();
		key(-7);
		render();
		tap(60, 190);// menu icon
		// The exit has taken effect once the emulator's current MIDlet is another one.
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
