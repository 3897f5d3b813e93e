package SuperSet;

import javax.microedition.lcdui.Image;

/**
 * Scales images to the sizes the game works out from the screen size.
 */
public final class ImageScaler {
	public static Image cachedImage;
	// the pause button, whose corner pauses a running game when tapped
	public static Image pauseButtonImage;

	/**
	 * Returns a new image of exactly width x height, taking the nearest source pixel and keeping
	 * its alpha.
	 */
	public static Image scale(Image source, int width, int height) {
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		int[] sourcePixels = new int[sourceWidth * sourceHeight];
		source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int sourceRow = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = sourcePixels[sourceRow + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(pixels, width, height, true);
	}
}
