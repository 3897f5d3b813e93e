/*
 * draws the background as a vertical loop of two screen-sized images, images[0] at scrollY and
 * images[1] one screen height above and below it. scrollY rises 1 px every third paint, only while
 * subState is 1, and wraps to minus one screen height once it reaches one screen height.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollBackground3 {
	private int scrollY = 0;
	private int frameCounter = 0;
	private Image[] images = new Image[2];

	public ScrollBackground3() {
		try {
			this.images[0] = SuperSet.ImageScaler.scale(Image.createImage("/res/item/background/1bg.png"), SuperSet.ScreenSize.width, SuperSet.ScreenSize.height);
			this.images[1] = SuperSet.ImageScaler.scale(Image.createImage("/res/item/background/3bg.png"), SuperSet.ScreenSize.width, SuperSet.ScreenSize.height);
		} catch (IOException e) {
			System.out.println("Exception in  Loading background img==" + e);
		}

	}

	public final void paint(Graphics graphics) {
		graphics.drawImage(this.images[0], 0, this.scrollY, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(this.images[1], 0, this.scrollY - SuperSet.ScreenSize.height, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(this.images[1], 0, this.scrollY + SuperSet.ScreenSize.height, Graphics.TOP | Graphics.LEFT);
		if(SuperSet.GameCanvas.subState == 1) {
			// e.g. on a 320-pixel screen one cycle from -320 up to 320 takes 640 steps, or 1920
			// paints
			if(this.scrollY < SuperSet.ScreenSize.height) {
				++this.frameCounter;
				if(this.frameCounter == 3) {
					++this.scrollY;
					this.frameCounter = 0;
				}
			} else {
				this.scrollY = -SuperSet.ScreenSize.height;
			}
		}

	}
}
