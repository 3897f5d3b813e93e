/*
 * runs one tank enemy that enters from a random column above the screen, drifts down 1 px per
 * update, fires a bullet straight down from its centre and explodes when health reaches 0, adding
 * 5 to the score. Position, health, bullet offset and the explosion counter are static and shared
 * by all instances. A Timer task receiving this instance is scheduled every 10 ms; update and
 * reset hold the instance lock, so a reset called from paint cannot run in the middle of an
 * update.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class TankEnemy {
	private SuperSet.GameCanvas game;
	private Timer timer;
	private Image enemySheet;
	private Image collisionImage;
	private Image tankBulletImage;
	public Sprite tank;
	private Sprite explosionSprite;
	private Sprite bulletSprite;
	private static int tankX;
	private static int tankY;
	private static int bulletOffset;
	public static int healthBar = 20;
	private static int animTicks = 0;
	private Random random;
	private int spawnMaxX;
	private int spawnMinX;
	private boolean soundPending;

	public TankEnemy(SuperSet.GameCanvas game) {
		this.game = game;
		// spawn columns keep an eighth of the screen clear on each side; e.g. a width of 240 gives
		// 30 and 210
		this.spawnMaxX = this.game.screenWidth - this.game.screenWidth / 8;
		this.spawnMinX = this.game.screenWidth / 8;
		this.random = new Random();

		int width;
		int height;
		try {
			width = (int)(0.1475D * this.game.screenWidth);
			height = (int)(0.1775D * this.game.screenHeight);
			this.enemySheet = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/enemy2.png"), width, height);
			// the whole image is one frame
			this.tank = new Sprite(this.enemySheet, this.enemySheet.getWidth(), this.enemySheet.getHeight());
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		try {
			width = (int)(0.17666666666666664D * this.game.screenWidth);
			height = (int)(0.175D * this.game.screenHeight);
			// the collision sheet has 14 frames, so its frame width is rounded down to a multiple
			// of 14
			if(width % 14 != 0) {
				width -= width % 14;
			}

			this.collisionImage = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/collision.png"), width * 14, height);
			this.explosionSprite = new Sprite(this.collisionImage, this.collisionImage.getWidth() / 14, this.collisionImage.getHeight());
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		try {
			width = (int)(0.029166666666666664D * this.game.screenWidth);
			height = (int)(0.04375D * this.game.screenHeight);
			this.tankBulletImage = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/tankbullet.png"), width, height);
			this.bulletSprite = new Sprite(this.tankBulletImage, this.tankBulletImage.getWidth(), this.tankBulletImage.getHeight());
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		this.reset();
		if(this.timer == null) {
			this.timer = new Timer();
			// first run after 10 ms, then every 10 ms
			this.timer.schedule(new GameTickTask(this), 10L, 10L);
		}

	}

	public final synchronized void reset() {
		// nextInt returns 0 to bound-1, so tankX runs from spawnMinX to spawnMaxX-1, e.g. 30 to
		// 209 on a 240-pixel screen
		tankX = this.random.nextInt(this.spawnMaxX - this.spawnMinX) + this.spawnMinX;
		tankY = -this.game.screenHeight;
		animTicks = 0;
		healthBar = 20;
		bulletOffset = 0;
	}

	public final void paint(Graphics graphics) {
		if(healthBar > 0) {
			// the bullet leaves from the tank's horizontal centre at its top edge and moves down
			// by its offset
			this.bulletSprite.setPosition(tankX + this.tank.getWidth() / 2, tankY + bulletOffset);
			this.bulletSprite.paint(graphics);
			this.tank.setPosition(tankX, tankY);
			this.tank.paint(graphics);
			graphics.setColor(255, 255, 0);
			graphics.drawRect(tankX, tankY, 20, 3);
			graphics.fillRect(tankX, tankY, healthBar, 3);
			this.soundPending = true;
		} else {
			this.explosionSprite.setPosition(tankX, tankY);
			this.explosionSprite.paint(graphics);
			// plays only on a paint where game.frame is 0 and subState is not 0, once per death
			// thanks to the pending flag
			if(this.game.frame == 0 && SuperSet.GameCanvas.subState != 0 && this.soundPending) {
				this.game.audioPlayer.playExplosionSound();
				this.soundPending = false;
			}

			if(animTicks == 10) {
				this.explosionSprite.nextFrame();
				animTicks = 0;
			}

			++animTicks;
			// at the last of the 14 frames the tank respawns with full health, so the next paint
			// draws it alive and the 5 points are added once
			if(this.explosionSprite.getFrame() == 13) {
				this.reset();
				this.explosionSprite.nextFrame();
				SuperSet.GameCanvas.score += 5.0D;
			}
		}

	}

	public final synchronized void update() {
		// the bullet flies 4 px per update only while the tank is alive and at or below the top
		// edge, and returns to the tank after passing screenHeight-40
		if(tankY >= 0 && healthBar > 0) {
			bulletOffset += 4;
			if(this.bulletSprite.collidesWith(PlayerCar.playerSprite, true)) {
				bulletOffset = 0;
				PlayerCar.healthBar -= 4;
			}

			if(bulletOffset > this.game.screenHeight - 40) {
				bulletOffset = 0;
			}
		}

		// a dead tank stays put so its explosion plays in place; e.g. on a 320-pixel screen a live
		// tank goes from -320 to 426, 746 updates, before respawning
		if(tankY < this.game.screenHeight + this.game.screenHeight / 3) {
			if(healthBar > 0) {
				++tankY;
			}
		} else {
			this.reset();
			bulletOffset = 0;
		}

	}
}
