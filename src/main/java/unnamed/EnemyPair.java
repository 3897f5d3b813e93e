/*
 * drives two enemies that descend together from above the screen, sweep sideways once at a quarter
 * of the screen height, fire missiles down at the player and explode when their health runs out.
 * Positions, health, missile offsets and the movement state are static, so every instance shares
 * them, while the sprites belong to each instance. The constructor loads and scales the sheets,
 * resets both enemies and schedules a Timer task that receives this instance; update moves the
 * pair and missiles and applies hits, and paint draws the result and runs the explosion, sound and
 * score steps.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class EnemyPair {
	private SuperSet.GameCanvas game;
	private Timer timer;
	private Image enemySheet;
	private Image missileImage;
	private Image collisionImage;

	public Sprite enemyLeft;
	public Sprite enemyRight;
	private Sprite leftMissile;
	private Sprite rightMissile;
	private Sprite collisionSprite;
	/**
	 * top-left corners of the two enemies; every move in update changes left and right by the same
	 * amount, so the pair keeps its spacing
	 */
	private static int leftX;
	private static int leftY;
	private static int rightX;
	private static int rightY;
	/**
	 * distance in pixels the missile has travelled below its enemy's mid-height; 0 puts it back at
	 * the enemy
	 */
	private static int leftMissileOffset;
	private static int rightMissileOffset;
	/**
	 * health is also the filled width of the 20-pixel bar drawn in paint; at 0 or below the enemy
	 * is drawn as an explosion instead
	 */
	public static int leftHealth = 20;
	public static int rightHealth = 20;
	/**
	 * paint calls since the explosion last stepped a frame; the frame advances when this reaches
	 * 10
	 */
	private static int leftAnimTicks;
	private static int rightAnimTicks;
	/**
	 * last live position, kept so the explosion is drawn where the enemy died
	 */
	private static int leftExplodeX;
	private static int leftExplodeY;
	private static int rightExplodeX;
	private static int rightExplodeY;
	/**
	 * frame indices into the 9-frame sheet; both enemies show the same sequence, picked from the
	 * shared state
	 */
	private int[] idleFrames = {3, 4, 5};
	private int[] movingLeftFrames = {0, 1, 2};
	private int[] movingRightFrames = {6, 7, 8};
	private static int MOVE_LEFT = 1;
	private static int IDLE = 0;
	private static int MOVE_RIGHT = 2;
	private static int state = IDLE;
	/**
	 * -1 matches no state, so the first paint always sets a sequence
	 */
	private int sequenceState = -1;
	/**
	 * each flag is set once its half of the sideways sweep has run, so the sweep happens once per
	 * descent
	 */
	private boolean leftTurnDone;
	private boolean rightTurnDone;
	/**
	 * rearmed on every live paint and cleared after the explosion adds score or plays sound, so
	 * each death scores and sounds once
	 */
	private boolean leftScorePending;
	private boolean rightScorePending;
	private boolean leftSoundPending;
	private boolean rightSoundPending;

	public EnemyPair(SuperSet.GameCanvas game) {
		this.game = game;
		try {
			// frame size is a fraction of the screen; e.g. a screen height of 320 gives a frame
			// height of 62 (62.4 truncated), and a width of 40 is rounded down to 36
			int frameWidth = (int)(0.16666666666666666D * this.game.screenWidth);
			int frameHeight = (int)(0.195D * this.game.screenHeight);
			// round the frame width down so the sheet splits evenly into 9 frames
			if(frameWidth % 9 != 0) {
				frameWidth -= frameWidth % 9;
			}

			// the sheet holds 9 frames side by side, so it is scaled to 9 frame widths and then
			// cut back into 9 frames
			this.enemySheet = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/enemy1.png"), frameWidth * 9, frameHeight);
			this.enemyLeft = new Sprite(this.enemySheet, this.enemySheet.getWidth() / 9, this.enemySheet.getHeight());
			this.enemyRight = new Sprite(this.enemySheet, this.enemySheet.getWidth() / 9, this.enemySheet.getHeight());
			this.missileImage = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/missile.png"), (int)(0.12666666666666665D * this.game.screenWidth), (int)(0.06375D * this.game.screenHeight));
			this.leftMissile = new Sprite(this.missileImage);
			this.rightMissile = new Sprite(this.missileImage);
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		try {
			int frameWidth = (int)(0.17666666666666664D * this.game.screenWidth);
			int frameHeight = (int)(0.175D * this.game.screenHeight);
			// the collision sheet has 14 frames, so its frame width is rounded down to a multiple
			// of 14 the same way
			if(frameWidth % 14 != 0) {
				frameWidth -= frameWidth % 14;
			}

			this.collisionImage = SuperSet.ImageScaler.scale(Image.createImage("/res/item/gameObjects/collision.png"), frameWidth * 14, frameHeight);
			this.collisionSprite = new Sprite(this.collisionImage, this.collisionImage.getWidth() / 14, this.collisionImage.getHeight());
		} catch (Exception e) {
			System.out.println("Exception loading EnemyClass1= " + e);
		}

		this.resetLeft();
		this.resetRight();
		if(this.timer == null) {
			this.timer = new Timer();
			// first run after 10 ms, then every 20 ms
			this.timer.schedule(new EnemyTickTask(this), 10L, 20L);
		}

		leftMissileOffset = 0;
		rightMissileOffset = 0;
	}

	public final void resetLeft() {
		// starts one enemy width left of centre and a full screen height above the top; at 4 px
		// per update a 320-pixel screen takes 80 updates to bring it to the top edge
		leftX = this.game.screenWidth / 2 - this.enemyRight.getWidth();
		leftY = -this.game.screenHeight;
		// resetting either enemy also returns the shared movement state to IDLE
		state = IDLE;
		this.leftTurnDone = false;
		leftAnimTicks = 0;
		leftHealth = 20;
		leftMissileOffset = 0;
	}

	public final void resetRight() {
		rightY = -this.game.screenHeight;
		// mirrors the left enemy on the right side of centre
		rightX = this.game.screenWidth / 2 + this.enemyRight.getWidth();
		state = IDLE;
		this.rightTurnDone = false;
		rightAnimTicks = 0;
		rightHealth = 20;
		rightMissileOffset = 0;
	}

	public final void paint(Graphics graphics) {
		// setting a sequence restarts it at its first frame, so it is set only when the state
		// changes
		if(state != this.sequenceState) {
			this.sequenceState = state;
			if(state == IDLE) {
				this.enemyLeft.setFrameSequence(this.idleFrames);
				this.enemyRight.setFrameSequence(this.idleFrames);
			} else if(state == MOVE_LEFT) {
				this.enemyLeft.setFrameSequence(this.movingLeftFrames);
				this.enemyRight.setFrameSequence(this.movingLeftFrames);
			} else if(state == MOVE_RIGHT) {
				this.enemyLeft.setFrameSequence(this.movingRightFrames);
				this.enemyRight.setFrameSequence(this.movingRightFrames);
			}
		}

		if(leftHealth > 0) {
			// the missile hangs from the enemy's mid-height down by its offset and is drawn first,
			// so the enemy covers its start
			this.leftMissile.setPosition(leftX, leftY + this.enemyLeft.getHeight() / 2 + leftMissileOffset);
			this.leftMissile.paint(graphics);
			this.enemyLeft.setPosition(leftX, leftY);
			this.enemyLeft.paint(graphics);
			// the outline is 20 wide and the fill is health wide; e.g. health 12 fills 12 of the
			// 20 pixels
			graphics.setColor(255, 255, 0);
			graphics.drawRect(leftX, leftY, 20, 3);
			graphics.fillRect(leftX, leftY, leftHealth, 3);
			// records the last live position for the explosion and rearms score and sound for the
			// next death
			leftExplodeX = leftX;
			leftExplodeY = leftY;
			this.leftScorePending = true;
			this.leftSoundPending = true;
		} else {
			// one collision sprite serves both enemies, so when both are dead each branch draws
			// and steps the same frame
			this.collisionSprite.setPosition(leftExplodeX, leftExplodeY);
			this.collisionSprite.paint(graphics);
			// one explosion frame per 10 paints, so the 14 frames take about 140 paints
			if(leftAnimTicks == 10) {
				this.collisionSprite.nextFrame();
				leftAnimTicks = 0;
			}

			++leftAnimTicks;
			// sound is played only on a paint where game.frame is 0 and subState is not 0; the
			// pending flag keeps it to once per death
			if(this.game.frame == 0 && SuperSet.GameCanvas.subState != 0 && this.leftSoundPending) {
				this.game.audioPlayer.playExplosionSound();
				this.leftSoundPending = false;
			}

			// frame 13 is the last of 14: the explosion spot moves to the enemy's start position
			// above the screen and nextFrame wraps to frame 0, so this branch runs once per pass
			if(this.collisionSprite.getFrame() == 13) {
				leftExplodeX = this.game.screenWidth / 2 - this.enemyRight.getWidth();
				leftExplodeY = -this.game.screenHeight;
				this.collisionSprite.nextFrame();
				if(this.leftScorePending) {
					SuperSet.GameCanvas.score += 10.0D;
					this.leftScorePending = false;
				}
			}
		}

		if(rightHealth > 0) {
			// same steps as the left enemy; the missile uses the left sprite's height, which is
			// equal because both sprites are cut from one sheet
			this.rightMissile.setPosition(rightX, rightY + this.enemyLeft.getHeight() / 2 + rightMissileOffset);
			this.rightMissile.paint(graphics);
			this.enemyRight.setPosition(rightX, rightY);
			this.enemyRight.paint(graphics);
			graphics.setColor(255, 255, 0);
			graphics.drawRect(rightX, rightY, 20, 3);
			graphics.fillRect(rightX, rightY, rightHealth, 3);
			rightExplodeX = rightX;
			rightExplodeY = rightY;
			this.rightScorePending = true;
			this.rightSoundPending = true;
		} else {
			this.collisionSprite.setPosition(rightExplodeX, rightExplodeY);
			this.collisionSprite.paint(graphics);
			if(rightAnimTicks == 10) {
				this.collisionSprite.nextFrame();
				rightAnimTicks = 0;
			}

			++rightAnimTicks;
			if(this.game.frame == 0 && SuperSet.GameCanvas.subState != 0 && this.rightSoundPending) {
				this.game.audioPlayer.playExplosionSound();
				this.rightSoundPending = false;
			}

			if(this.collisionSprite.getFrame() == 13) {
				rightExplodeX = this.game.screenWidth / 2 + this.enemyRight.getWidth();
				rightExplodeY = -this.game.screenHeight;
				this.collisionSprite.nextFrame();
				if(this.rightScorePending) {
					SuperSet.GameCanvas.score += 10.0D;
				}

				this.rightScorePending = false;
			}
		}

	}

	/**
	 * missiles only move once the enemy is on screen, and while it lives; a hit costs the player 4
	 * health and restarts the missile
	 */
	public final void update() {
		// each call steps both sprites through their current sequence
		this.enemyLeft.nextFrame();
		this.enemyRight.nextFrame();
		// the missile only flies once the enemy has reached the top edge; five hits take a full
		// 20-point player bar to 0
		if(leftY >= 0 && leftHealth > 0) {
			leftMissileOffset += 4;
			if(this.leftMissile.collidesWith(PlayerCar.playerSprite, true)) {
				leftMissileOffset = 0;
				PlayerCar.healthBar -= 4;
			}

			// on a 320-pixel screen the offset first passes 280 at 284 and returns to 0, so one
			// flight takes 71 updates
			if(leftMissileOffset > this.game.screenHeight - 40) {
				leftMissileOffset = 0;
			}
		}

		if(rightY >= 0 && rightHealth > 0) {
			rightMissileOffset += 4;
			if(this.rightMissile.collidesWith(PlayerCar.playerSprite, true)) {
				rightMissileOffset = 0;
				PlayerCar.healthBar -= 4;
			}

			if(rightMissileOffset > this.game.screenHeight - 40) {
				rightMissileOffset = 0;
			}
		}

		// the pair moves until the left enemy's top reaches the bottom edge, then both are reset
		// above the screen
		if(leftY < this.game.screenHeight) {
			// only IDLE descends, 4 px per update in total, so the pair holds its height during
			// the sweep
			if(state == IDLE) {
				++leftY;
				++rightY;
				leftY += 3;
				rightY += 3;
			}

			// at exactly a quarter of the screen height the pair moves left 1 px per update until
			// leftX is 0, then the next branch moves it right until the right enemy touches the
			// right edge, then the last branch moves it back to the left enemy's start column and
			// returns to IDLE; leftY stays frozen meanwhile, so this equality holds throughout
			if(leftY == this.game.screenHeight / 4 && leftX != 0 && !this.leftTurnDone) {
				state = MOVE_LEFT;
				--leftX;
				--rightX;
			} else if(leftY == this.game.screenHeight / 4 && rightX + this.enemyRight.getWidth() != this.game.screenWidth && !this.rightTurnDone) {
				state = MOVE_RIGHT;
				// marks the left sweep done so the first branch cannot restart once leftX leaves 0
				this.leftTurnDone = true;
				++leftX;
				++rightX;
			} else if(state == MOVE_RIGHT) {
				// set as soon as the return leg starts, which shuts the second branch so only this
				// branch runs until IDLE
				this.rightTurnDone = true;
				if(this.game.screenWidth / 2 - this.enemyRight.getWidth() != leftX) {
					--leftX;
					--rightX;
				} else {
					state = IDLE;
				}
			}
		} else {
			this.resetLeft();
			this.resetRight();
		}

	}
}
