package SuperSet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The phone's full screen canvas size, measured once when the class loads.
 */
public final class ScreenSize {
	public static int width;
	public static int height;

	static {
		Canvas canvas = new Canvas() {
			protected void paint(Graphics g) {
			}
		};
		canvas.setFullScreenMode(true);
		width = canvas.getWidth();
		height = canvas.getHeight();
	}
}
