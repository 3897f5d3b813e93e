/*
 * Draws a vertically scrolling background from two screen-sized images: the first at scrollY and
 * the second one screen height above and below it. Scrolling moves only while GameCanvas.subState
 * is 1, and it advances inside paint, so its speed follows the paint rate.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import SuperSet.GameCanvas;
import SuperSet.ImageScaler;
import SuperSet.ScreenSize;

public final class ScrollingBackground {
	
    private int scrollY = 0;
    private int frameCount;
    private Image[] images = new Image[2];
    
    public ScrollingBackground() {
        try {
            images[0] = ImageScaler.scale(Image.createImage("/res/item/background/3bg.png"),ScreenSize.width,ScreenSize.height);
            images[1] = ImageScaler.scale(Image.createImage("/res/item/background/2bg.png"),ScreenSize.width,ScreenSize.height);
        } 
        catch (IOException e) {
    	System.out.println("Exception in  Loading background img=="+e);    
        }
         
    }
    
    public final void paint(Graphics graphics) {
        graphics.drawImage(images[0], 0,scrollY, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1], 0,scrollY-ScreenSize.height, Graphics.TOP | Graphics.LEFT);
        graphics.drawImage(images[1], 0,scrollY+ScreenSize.height, Graphics.TOP | Graphics.LEFT);
        if(GameCanvas.subState == 1)
        {
        	 // scrollY goes from -height up to height, one pixel per three paints, so a full cycle
        	 // on a 320 px screen takes 1920 paints.
        	 if (scrollY <ScreenSize.height) {
            
             // advance the scroll by one pixel every third frame
             frameCount++;
             if (frameCount == 3) {
                 scrollY++;
                 frameCount = 0;
                 return;
             }
        	 }
       else
            {
            	// After this jump image 1 is drawn at 0 and covers the whole screen, e.g. with
            	// height 320, image 0 sits just above it at -320.
            	scrollY = -ScreenSize.height;
            }
        }
    }
}
