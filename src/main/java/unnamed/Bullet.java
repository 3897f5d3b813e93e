/*
 * Builds the player's bullet from two scaled images and keeps its position in static fields that
 * the collision task and the player car share. The constructor starts a timer whose task moves the
 * bullet and tests hits, and resetBullet puts it back at the player and marks it not fired.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperSet.GameCanvas;
import SuperSet.ImageScaler;

/** 
 * Bullet class that fires the bullet
 */
public final class Bullet
{
/**
 * Sprites of the bullet
 */
public Sprite sprite;
public Sprite altSprite;

/**
 *	Bullet images 
 */
private Image image;
private Image altImage;

/**
 * Timer used to periodically check for collisions
 */
private Timer timer;

/**
 * Position of the Bullet
 */

public static int bulletX;
public static int bulletY;

GameCanvas game;

public Bullet(GameCanvas game) {
    this.game = game;
    try {
			int bulletWidth = (int) (0.02083333333333333*game.screenWidth);
			// Height is a sixteenth of the screen, e.g. 20 px on a 320 px screen.
			int bulletHeight = (int) (0.0625 * game.screenHeight); 

			image = ImageScaler.scale(Image.createImage("/res/item/gameObjects/bullet.png"),bulletWidth,bulletHeight);
			altImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/bullet2.png"),bulletWidth,bulletHeight);
    } 
    catch (Exception ioexception) {
        System.out.println("Exception in BulletClass");
    }
    sprite = new Sprite(image);
    altSprite = new Sprite(altImage);
    // resetBullet reads PlayerCar's sprite, so the player car must exist before a Bullet is built.
    resetBullet();
    
    if (timer == null) {
        timer = new Timer();
        // Each new Bullet schedules its own BulletCollisionTask every 10 ms, starting after 10 ms.
        timer.schedule(new BulletCollisionTask(this), 10L, 10L);
    }
}

/**
 * Reset the bullet
 */
public static void resetBullet()
{	bulletX =PlayerCar.playerX + PlayerCar.playerSprite.getWidth()/2 ;	 
	// Puts the bullet at the player's horizontal centre, a quarter of the way down its sprite.
	bulletY =PlayerCar.playerY + (PlayerCar.playerSprite.getHeight()/4)  ;
	GameCanvas.bulletFired = false;
}

}
