/*
 * Stand-in for MicroEmulator 2.0.4's Sprite, which this one shadows on the class path. Its
 * pixel-level collision finds a frame of a sheet by the sheet's row count instead of its column
 * count, so a test against the car's one-row, nine-frame sheet reads outside the image and throws,
 * which ends the enemy's timer. Only the members the game calls; no transforms.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
	private Image image;
	private int columns;
	private int[] sequence;
	private int frame;

	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		if (image.getWidth() % frameWidth != 0 || image.getHeight() % frameHeight != 0) {
			throw new IllegalArgumentException();
		}
		this.image = image;
		columns = image.getWidth() / frameWidth;
		setFrameSequence(null);
	}

	/**
	 * null gives the default sequence: every frame of the sheet in order.
	 */
	public void setFrameSequence(int[] sequence) {
		if (sequence == null) {
			sequence = new int[columns * (image.getHeight() / getHeight())];
			for (int i = 0; i < sequence.length; i++) {
				sequence[i] = i;
			}
		}
		this.sequence = sequence;
		frame = 0;
	}

	public final int getFrame() {
		return frame;
	}

	public void setFrame(int frame) {
		this.frame = frame;
	}

	public void nextFrame() {
		frame = (frame + 1) % sequence.length;
	}

	public final void paint(Graphics g) {
		if (isVisible()) {
			g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(),
					Graphics.TOP | Graphics.LEFT);
		}
	}

	private int frameX() {
		return sequence[frame] % columns * getWidth();
	}

	private int frameY() {
		return sequence[frame] / columns * getHeight();
	}

	/**
	 * Whether the two visible sprites overlap; pixel-level, whether a pixel that is not fully
	 * transparent in both lies in the overlap.
	 */
	public final boolean collidesWith(Sprite other, boolean pixelLevel) {
		if (!isVisible() || !other.isVisible()) {
			return false;
		}
		// each position is read once: a paint on another thread may move either sprite meanwhile
		int x = getX(), y = getY(), otherX = other.getX(), otherY = other.getY();
		int left = Math.max(x, otherX);
		int top = Math.max(y, otherY);
		int width = Math.min(x + getWidth(), otherX + other.getWidth()) - left;
		int height = Math.min(y + getHeight(), otherY + other.getHeight()) - top;
		if (width <= 0 || height <= 0) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int[] mine = pixels(left - x, top - y, width, height);
		int[] theirs = other.pixels(left - otherX, top - otherY, width, height);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
				return true;
			}
		}
		return false;
	}

	private int[] pixels(int left, int top, int width, int height) {
		int[] pixels = new int[width * height];
		image.getRGB(pixels, 0, width, frameX() + left, frameY() + top, width, height);
		return pixels;
	}
}
