package SuperSet;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.PlayerCar;

/**
 * Starts the MIDlet in MicroEmulator's headless runner on a 240 x 320 screen, once per test JVM,
 * and drives its canvas as the phone does.
 */
abstract class EmulatorTest {
	static ApplicationMidlet midlet;
	static GameCanvas canvas;

	@BeforeClass
	public static void startMidlet() throws Exception {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system",
				"--resizableDevice", "240", "320", "SuperSet.ApplicationMidlet" });
		midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
		waitFor(() -> Display.getDisplay(midlet).getCurrent() != null);
		canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/** Paints the canvas into a new image, as the phone would show it. */
	static Image render() throws InterruptedException {
		Image image = Image.createImage(240, 320);
		onEventThread(() -> canvas.paint(image.getGraphics()));
		return image;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	static boolean shows(Image image, int color) {
		int[] rgb = new int[240 * 320];
		image.getRGB(rgb, 0, 240, 0, 0, 240, 320);
		for (int i = 0; i < rgb.length; i++) {
			if ((rgb[i] & 0xFFFFFF) == color) {
				return true;
			}
		}
		return false;
	}

	static void tap(int x, int y) throws InterruptedException {
		onEventThread(() -> {
			canvas.pointerPressed(x, y);
			canvas.pointerReleased(x, y);
		});
	}

	static void key(int keyCode) throws InterruptedException {
		onEventThread(() -> canvas.keyPressed(keyCode));
	}

	/**
	 * Runs the action on the event thread and waits for it: the phone delivers keys and touches
	 * there, between paints, which read and write the same game state.
	 */
	static void onEventThread(Runnable action) throws InterruptedException {
		AtomicBoolean done = new AtomicBoolean();
		Display.getDisplay(midlet).callSerially(() -> {
			try {
				action.run();
			} finally {
				done.set(true);
			}
		});
		waitFor(done::get);
	}

	/** From the level menu to a running game whose car has driven up to its place. */
	static void startPlaying() throws InterruptedException {
		onEventThread(canvas::startGame);
		render();// places the PLAY button
		tap(120, 250);
		waitFor(() -> GameCanvas.subState == 1);
		waitFor(() -> PlayerCar.reachedGoal
				&& PlayerCar.playerY <= 160 + PlayerCar.playerSprite.getHeight() / 2);
	}
}
