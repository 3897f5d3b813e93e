/*
 * Manages two pickups that fall down the screen. The first is drawn and moved only while
 * GameCanvas.lives is below 3, and touching it adds a life. The second hides itself through
 * bVisible when the player car touches it. Positions are static fields, each reset puts a pickup
 * in a random column above the screen, and the constructor schedules an EnemyUpdateTask every 30
 * ms after a 20 ms delay.
 */
package unnamed;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import SuperSet.GameCanvas;
import SuperSet.ImageScaler;

public final class Enemy {
	private GameCanvas game;
	private Timer timer;
	
	private Image hImage;
	private Image bImage;
	private Sprite hSprite;
	private Sprite bSprite;
	private static int hX;
	private static int hY;
	private static int bX;
	private static int bY;

	/**
	 * Min and Max boundaries for enemy position
	 */
	private Random random;
	private int maxX;
	private int minX;

	/**
	 * This determines if the enemy is visible on the screen
	 */
	public static boolean bVisible = true;
	public static boolean hVisible = true;


	public Enemy(GameCanvas game) {
		this.game = game;
		// boundaries for enemy position
		maxX = game.screenWidth - (game.screenWidth / 8);
		// Columns leave out an eighth of the screen on each side, e.g. 30 to 210 on a 240 px
		// screen.
		minX = game.screenWidth / 8;
		random = new Random();
		int imageWidth = (int) (game.screenWidth * 0.1475);
		int imageHeight = (int) (game.screenHeight * 0.1775);
		try {
			hImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/Hpower.png"), imageWidth, imageHeight);
			hSprite = new Sprite(hImage, hImage.getWidth(), hImage.getHeight());
			
			bImage = ImageScaler.scale(Image.createImage("/res/item/gameObjects/Bpower.png"), imageWidth, imageHeight);
			bSprite = new Sprite(bImage, bImage.getWidth(), bImage.getHeight());
		}
		catch (Exception exception) {
			System.out.println("Exception loading EnemyClass1= " + exception);
		}
		resetH();
		resetB();
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new EnemyUpdateTask(this), 20L, 30L);
		}

	}

	/**
	 * Reset the enemy position
	 */
	public final void resetH() {
		// With those bounds nextInt(180) + 30 gives a column from 30 to 209.
		hX = random.nextInt(maxX  - minX) + minX;
		// Starts two screen heights above the top, e.g. -640 on a 320 px screen, so at one pixel
		// per update it stays off screen for many updates before it shows.
		hY = -game.screenHeight << 1;

	}

	public final void resetB() {
		bX = random.nextInt(maxX  - minX) + minX;
		bY = -game.screenHeight << 1;
	
	}

	public final void paint(Graphics g) {
		
		if(GameCanvas.lives<3){
			hSprite.setPosition(hX, hY);
		    hSprite.paint(g);
		}
		
		 if (bVisible){
			bSprite.setPosition(bX, bY);
			bSprite.paint(g);
		 }
	}

	/**
	 * Moves the items down the screen and checks whether the player picked them up
	 */
	public final void update() {
		
		if(GameCanvas.lives<3){
			// Falls until it passes four thirds of the screen height, e.g. 426 on a 320 px screen,
			// then respawns at the top.
			if(hY < game.screenHeight + (game.screenHeight/3))
			{
			  hY+=1;
			  hVisible = true;
			  if (PlayerCar.playerSprite.collidesWith(hSprite, false)) {
				  hVisible = false;
				  GameCanvas.lives+=1;
				  resetH();
			  }
			}	
			else
			{
		      resetH();
			}
		}
			
		
		// Once bVisible is false, each update takes the else branch and calls resetB, but paint no
		// longer draws this pickup.
		if ((bY< game.screenHeight + (game.screenHeight/3)) && bVisible){
			bY+=1;
			if (PlayerCar.playerSprite.collidesWith(bSprite, false)) {
				bVisible = false;
				return;
			}
		}	
		else
		{
		      resetB();
		}
	 
	}
}
