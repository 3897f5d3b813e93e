/*
 * scrolls a looping background down the screen: images[0] is drawn at scrollY with images[1] one
 * screen height above and below it. While subState is 1, scrollY grows by 1 every third paint;
 * otherwise it holds still.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScrollBackground2 {
	private int scrollY;
	private int frameCounter = 0;
	private Image[] images = new Image[2];

	public ScrollBackground2() {
		try {
			this.images[0] = SuperSet.ImageScaler.scale(Image.createImage("/res/item/background/1bg.png"), SuperSet.ScreenSize.width, SuperSet.ScreenSize.height);
			this.images[1] = SuperSet.ImageScaler.scale(Image.createImage("/res/item/background/2bg.png"), SuperSet.ScreenSize.width, SuperSet.ScreenSize.height);
		} catch (IOException e) {
			System.out.println("Exception in  Loading background img==" + e);
		}

		this.scrollY = 0;
	}

	public final void paint(Graphics graphics) {
		graphics.drawImage(this.images[0], 0, this.scrollY, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(this.images[1], 0, this.scrollY - SuperSet.ScreenSize.height, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(this.images[1], 0, this.scrollY + SuperSet.ScreenSize.height, Graphics.TOP | Graphics.LEFT);
		if(SuperSet.GameCanvas.subState == 1) {
			if(this.scrollY < SuperSet.ScreenSize.height) {
				++this.frameCounter;
				if(this.frameCounter == 3) {
					++this.scrollY;
					this.frameCounter = 0;
				}
			} else {
				// at minus one screen height images[1] again exactly covers the screen, as it did
				// just before the jump, so the wrap is not seen
				this.scrollY = -SuperSet.ScreenSize.height;
			}
		}

	}
}
