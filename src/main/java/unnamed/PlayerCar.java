/*
 * runs the player's car: it drives up from the bottom of the screen to a resting height, moves
 * sideways by state, shows a health bar and plays its own explosion when health runs out.
 * Position, health, state and the sprite are static, so enemy classes read playerSprite for
 * collisions and subtract from healthBar on hits. A Timer task that receives this instance is
 * scheduled every 5 ms; paint handles death, respawn and the loss of a life, and sets subState to
 * 3 once lives reach 0.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayerCar {
	private SuperSet.GameCanvas game;
	private Timer timer;
	private Image playerSheet;
	private Image collisionImage;
	public static Sprite playerSprite;
	private static Sprite collisionSprite;
	public static int playerX;
	public static int playerY;
	public static int healthBar = 20;
	private static int animTicks = 0;
	private int[] idleFrames = {3, 4, 5};
	private int[] movingRightFrames = {0, 1, 2};
	private int[] movingLeftFrames = {6, 7, 8};
	public static int MOVE_LEFT = 1;
	public static int IDLE = 0;
	public static int MOVE_RIGHT = 2;
	public static int state = IDLE;
	public static boolean reachedGoal;
	private static boolean soundPending;

	public PlayerCar(SuperSet.GameCanvas game) {
		this.game = game;
		try {
			// e.g. a screen height of 320 gives a 70-pixel frame height; the width is rounded down
			// to a multiple of the 9 frames
			int frameWidth = (int)(0.1875D * this.game.screenWidth);
			int frameHeight = (int)(0.21875D * this.game.screenHeight);
			if(frameWidth % 9 != 0) {
				frameWidth -= frameWidth % 9;
			}

			this.playerSheet = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/player.png"), frameWidth * 9, frameHeight);
			playerSprite = new Sprite(this.playerSheet, this.playerSheet.getWidth() / 9, this.playerSheet.getHeight());
			playerSprite.setFrameSequence(this.idleFrames);
		} catch (Exception e) {
			System.out.println("Exception loading policeCar= " + e);
		}

		try {
			int frameWidth = (int)(0.17666666666666664D * this.game.screenWidth);
			int frameHeight = (int)(0.175D * this.game.screenHeight);
			if(frameWidth % 14 != 0) {
				frameWidth -= frameWidth % 14;
			}

			this.collisionImage = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/collision.png"), frameWidth * 14, frameHeight);
			collisionSprite = new Sprite(this.collisionImage, this.collisionImage.getWidth() / 14, this.collisionImage.getHeight());
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		this.reset();
		if(this.timer == null) {
			this.timer = new Timer();
			// first run after 10 ms, then every 5 ms
			this.timer.schedule(new PlayerCarTask(this), 10L, 5L);
		}

		reachedGoal = false;
	}

	public final void reset() {
		// starts at horizontal centre with its top on the bottom edge, so it begins fully off
		// screen
		playerX = this.game.screenWidth / 2;
		playerY = this.game.screenHeight;
		healthBar = 20;
	}

	/**
	 * each call restarts the chosen sequence at its first frame
	 */
	public final void updateFrames() {
		if(state == IDLE) {
			playerSprite.setFrameSequence(this.idleFrames);
		} else if(state == MOVE_LEFT) {
			playerSprite.setFrameSequence(this.movingLeftFrames);
		} else if(state == MOVE_RIGHT) {
			playerSprite.setFrameSequence(this.movingRightFrames);
		}

	}

	public final void paint(Graphics graphics) {
		if(healthBar > 0 && SuperSet.GameCanvas.lives > 0) {
			playerSprite.setPosition(playerX, playerY);
			playerSprite.paint(graphics);
			// outline and fill use whatever colour the Graphics already holds
			graphics.drawRect(playerX, playerY, 20, 3);
			graphics.fillRect(playerX, playerY, healthBar, 3);
			soundPending = true;
		} else if(SuperSet.GameCanvas.lives > 0) {
			collisionSprite.setPosition(playerX, playerY);
			collisionSprite.paint(graphics);
			if(this.game.frame == 0 && SuperSet.GameCanvas.subState != 0 && soundPending) {
				this.game.audioPlayer.playExplosionSound();
				soundPending = false;
			}

			if(animTicks == 10) {
				collisionSprite.nextFrame();
				animTicks = 0;
			}

			++animTicks;
			if(collisionSprite.getFrame() == 13) {
				this.reset();
				collisionSprite.nextFrame();
				--SuperSet.GameCanvas.lives;
			}
		} else {
			// with no lives left nothing is drawn and subState is set to 3
			SuperSet.GameCanvas.subState = 3;
		}

	}

	public final void update() {
		playerSprite.nextFrame();
		// climbs 4 px per update while IDLE; e.g. a 320-pixel screen with a 70-pixel sprite stops
		// at 192 after 32 updates, and reachedGoal is also set whenever state is not IDLE
		if(playerY > this.game.screenHeight / 2 + playerSprite.getHeight() / 2 && state == IDLE) {
			playerY -= 4;
		} else {
			reachedGoal = true;
		}

		// sideways moves are 4 px per update and only while health is above 0
		if(state == MOVE_LEFT && playerX > 0 && healthBar > 0) {
			playerX -= 4;
		} else if(state == MOVE_RIGHT && playerX < this.game.screenWidth - playerSprite.getWidth() && healthBar > 0) {
			playerX += 4;
		}

	}
}
