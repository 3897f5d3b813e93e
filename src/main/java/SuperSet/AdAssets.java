package SuperSet;

import javax.microedition.lcdui.Image;

/**
 * The ad banners and the link they open.
 */
public final class AdAssets {
	// the link opened when an ad is chosen; points at this machine
	public static String adUrl = "http://localhost/";
	public static Image topAdImage;
	public static Image bottomAdImage;

	static {
		// as high as the ad band: 50 px less the 15 px ad offset on screens up to 320 high
		int bandHeight = ScreenSize.height <= 320 ? 35 : 50;
		try {
			topAdImage = ImageScaler.scale(Image.createImage("/res/item/ad/banner.png"),
					ScreenSize.width, bandHeight);
			bottomAdImage = topAdImage;
		} catch (Exception ex) {
			System.out.println("Exception in Load Ad Img=" + ex);
		}
	}
}
