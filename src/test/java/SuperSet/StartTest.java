/*
 * Right after launch the canvas must be on screen, in the menu state with subState 6, the level
 * menu.
 */
package SuperSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class StartTest extends EmulatorTest {

	@Test
	public void startShowsTheLevelMenu() {
		assertSame(canvas, Display.getDisplay(midlet).getCurrent());
		assertEquals(GameCanvas.STATE_MENU, GameCanvas.state);
		assertEquals(6, GameCanvas.subState);
	}
}
