package SuperSet;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;

import unnamed.Bullet;
import unnamed.Enemy;
import unnamed.EnemyPair;
import unnamed.PlayerCar;
import unnamed.ScrollBackground2;
import unnamed.ScrollBackground3;
import unnamed.ScrollingBackground;
import unnamed.TankEnemy;

public final class GameCanvas extends Canvas {
	private static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);

	public int screenHeight = ScreenSize.height;
	public int screenWidth = ScreenSize.width;
	private int smallerSide = 0;
	private int largerSide = 0;

	public static int STATE_MENU = 1;
	public static int STATE_SCORE = 2;
	public static int STATE_GAME = 3;
	public static int state = STATE_MENU;

	private int middleIndex = 1;// status menu index of play button
	// status menu options
	int selection = middleIndex;
	private int minSelection;
	private int maxSelection;

	// true = ADON don't display ads if it is false
	private static boolean[] adFlags = { true, true };
	public static boolean bulletFired = false;

	private boolean orientationOk = true;// Screen Orientation
	// 0 = paused, 1 = playing, 2 = life lost (ready), 3 = game over,
	// 6 = busy on level menu
	public static int subState = 0;

	private Image soundIcon;
	private Image pauseButtonImage;
	private Image lifeIcon;
	private Image life2Icon;
	private Image life3Icon;
	private Image bPowerImage;
	private Image hPowerImage;
	private Image playIconImage;
	private Image replayIconImage;
	private Image menuIconImage;

	private Sprite soundSprite;
	private Sprite playSprite;
	private Sprite pauseSprite;
	private Sprite pauseBtnSprite;
	private Sprite playIconSprite;
	public Sprite replaySprite;
	public Sprite menuIconSprite;

	private Image backgroundImage;
	private Image levelBackground;
	private Image playButtonImage;
	private Image readyImage;
	private Image scorePallet;
	private Image gameOverImage;
	private Image pauseImage;

	private static int adOffset = 0;
	public static double score = 0;
	public static int lives;
	private static int levelChoice;
	public static double maxScore = 0;
	public static int timerPeriod = 100;
	// Helper variables
	private String maxScoreText = "";
	private boolean gameRunning;
	public int frame;
	private int spriteStep;
	public AudioPlayer audioPlayer;
	private Timer timer;
	private ApplicationMidlet midlet;
	private ScoreScreen scoreScreen;

	PlayScreen playScreen;

	/**
	 * Background Classes
	 */
	private ScrollBackground2 level1Screen;
	private ScrollBackground3 level2Screen;
	private ScrollingBackground level3Screen;

	/**
	 * Player's Car Class
	 */
	private PlayerCar playerCar;
	private Bullet bullet;

	/**
	 * Enemies' Class
	 */
	public EnemyPair enemyPair;
	public TankEnemy tankEnemy;
	private Enemy powerItems;

	// helper method for orientation changes
	protected final void sizeChanged(int newWidth, int newHeight) {
		// Only the exact size from ScreenSize counts as valid. Any other size makes paint show the
		// orientation message and forces the pause state.
		if (newWidth == ScreenSize.width && newHeight == ScreenSize.height) {
			orientationOk = true;
		} else {
			orientationOk = false;
		}
	}

	/**
	 * GameCanvas constructor This constructor first set the value of midlet
	 * instance variable Enable full screen mode of canvas Initialize all
	 * variables and images required by the Game Canvas class
	 */

	public GameCanvas(ApplicationMidlet m) {
		// enable full screen mode of canvas
		this.setFullScreenMode(true);

		// screens up to 320 pixels high use a 15 pixel ad offset
		if (screenHeight <= 320) {
			adOffset = 15;
		} else {
			adOffset = 0;
		}

		// to check if width is smaller or height smaller
		if (screenWidth < screenHeight) {
			smallerSide = screenWidth;
			largerSide = screenHeight;
		} else {
			smallerSide = screenHeight;
			largerSide = screenWidth;
		}
		midlet = m;
		scoreScreen = new ScoreScreen(this, m);// initialize the class attributes
		audioPlayer = new AudioPlayer();// initialize the class attributes
		level1Screen = new ScrollBackground2();
		level2Screen = new ScrollBackground3();
		level3Screen = new ScrollingBackground();

		playerCar = new PlayerCar(this);
		bullet = new Bullet(this);

		tankEnemy = new TankEnemy(this);
		enemyPair = new EnemyPair(this);
		powerItems = new Enemy(this);

		levelChoice = 1;
		orientationOk = true;// Indicates whether orientation is ok or not

		// ads are ON
		if (ApplicationMidlet.isAdOn) {
			adFlags[0] = true;
			adFlags[1] = true;
		} else {
			// ads are OFF
			adFlags[0] = false;
			adFlags[1] = false;
		}

		// The selection runs over 0 = top ad, 1 = play, 2 = bottom ad. With ads off, both ends
		// collapse to 1, so the arrow keys always stay on play.
		if (adFlags[0]) {
			// top ad can be selected
			minSelection = 0;
		} else {
			minSelection = 1;
		}

		if (adFlags[1]) {
			// bottom ad can be selected
			maxSelection = middleIndex + 1;
		} else {
			maxSelection = middleIndex;
		}
		/*
		 * Loads icons that are used in to different parts throughout game play
		 * resize the loaded images the images are resized by the scalar method
		 */
		loadSoundIcon();
		// If any image fails to load, the rest of this block is skipped and the remaining images
		// stay null.
		try {
			// This is 0.8125 of the height, for example 260 px on a 320 high screen.
			levelBackground = ImageScaler.scale(
					Image.createImage("/res/item/background/levelScrn.png"),
					screenWidth, (int) (0.8125 * screenHeight));

			playButtonImage = ImageScaler.scale(
					Image.createImage("/res/item/gameObjects/PLAY.png"),
					(int) (0.4066666666666667 * screenWidth),
					(int) (0.12625 * screenHeight));

			backgroundImage = ImageScaler.scale(
					Image.createImage("/res/item/background/3bg.png"),
					screenWidth, screenHeight);

			readyImage = ImageScaler.scale(
					Image.createImage("/res/item/decorator/ready.png"),
					(int) (0.7033333333333334 * screenWidth),
					(int) (0.2025 * screenHeight));

			scorePallet = ImageScaler.scale(
					Image.createImage("/res/item/decorator/scorePallet.png"),
					screenWidth, (int) (0.08375 * screenHeight));
			gameOverImage = ImageScaler.scale(
					Image.createImage("/res/item/decorator/gameover.png"),
					(int) (0.8333333333333334 * screenWidth),
					(int) (0.3125 * screenHeight));
			pauseImage = ImageScaler.scale(
					Image.createImage("/res/item/decorator/pause.png"),
					(int) (0.8333333333333334 * screenWidth),
					(int) (0.3125 * screenHeight));

			menuIconImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/MenuIcon.png"),
					(int) (0.125 * screenWidth),
					(int) (0.09375 * screenHeight));

			playIconImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/PlayIcon.png"),
					(int) (0.125 * screenWidth),
					(int) (0.09375 * screenHeight));

			replayIconImage = ImageScaler.scale(Image
					.createImage("/res/item/decorator/replayIcon.png"),
					(int) (0.125 * screenWidth),
					(int) (0.09375 * screenHeight));

			pauseButtonImage = ImageScaler
					.scale(
							Image
									.createImage("/res/item/gameObjects/pauseBtn.png"),
							(int) (0.10416666666666669 * screenWidth),
							(int) (0.078125 * screenHeight));
			ImageScaler.pauseButtonImage = pauseButtonImage;
			lifeIcon = ImageScaler
					.scale(
							Image
									.createImage("/res/item/gameObjects/LifeIcon.png"),
							(int) (0.10416666666666669 * screenWidth),
							(int) (0.078125 * screenHeight));

			bPowerImage = ImageScaler.scale(Image
					.createImage("/res/item/gameObjects/Bpower.png"),
					(int) (0.1075 * screenWidth), (int) (0.1075 * screenHeight));
			hPowerImage = ImageScaler.scale(Image
					.createImage("/res/item/gameObjects/Hpower.png"),
					(int) (0.1075 * screenWidth), (int) (0.1075 * screenHeight));

			// All three life slots share one image.
			life2Icon = lifeIcon;
			life3Icon = lifeIcon;
		} catch (Exception ex) {
			System.out.println("Exception in Lod Img GC=" + ex);
		}

		playScreen = new PlayScreen(midlet, this);// screen used in STATE_GAME
		playScreen.setDimensions(smallerSide, largerSide);
		/*
		 * Initialization of the sprites and other information's used For
		 * displaying the menu and the scores Also for keeping the images
		 * registered.
		 */
		pauseBtnSprite = new Sprite(pauseButtonImage);
		pauseSprite = new Sprite(pauseImage);
		menuIconSprite = new Sprite(menuIconImage);
		playIconSprite = new Sprite(playIconImage);
		replaySprite = new Sprite(replayIconImage);
		// One tenth of the pause image height. The pause menu buttons sit 7 steps down, and their
		// touch band ends at step 10.
		spriteStep = pauseSprite.getHeight() / 10;
		// Two frames, each half the icon width: frame 0 is shown while sound plays and frame 1
		// while it is stopped (see toggleSound).
		soundSprite = new Sprite(soundIcon, soundIcon.getWidth() / 2, soundIcon
				.getHeight());
		// The frame size equals the whole image, so the play button is a single-frame sprite.
		playSprite = new Sprite(playButtonImage, playButtonImage.getWidth(),
				playButtonImage.getHeight());

		if (timer == null) {
			timer = new Timer();
			// The first refresh runs after 1 ms, then every timerPeriod ms (100 by default).
			timer.schedule(new RefreshTask(this), 1, timerPeriod);
		}
	}

	// Start the game
	final void startGame() {
		state = STATE_MENU;// Set the state to game_menu
		subState = 6;// busy on menu
		// Get the record of the maximum score
		maxScoreText = Storage.read("MaxScore");
		// An empty record means no best score yet. A value that fails to parse keeps the previous
		// maxScore.
		if (maxScoreText.length() == 0) {
			maxScore = 0;
		} else {
			try {
				// the score is stored as a double
				maxScore = Double.parseDouble(maxScoreText);
			} catch (Exception e) {
				// It is OK not to do anything
			}
		}
		score = 0; // We are still to start the game, so the score remains 0.
		lives = 3; // Set the life to 3..
		frame = 0; // Reset the frame to 0.
		playerCar.reset(); // reset the car
		tankEnemy.reset(); // reset the tank
		enemyPair.resetLeft(); // reset the enemy pair
		enemyPair.resetRight();
		powerItems.resetB(); // Reset all the powers
		powerItems.resetH();
		Enemy.bVisible = true;
		Enemy.hVisible = true;
		Bullet.resetBullet(); // reset the bullet
		// The game starts in the level menu (subState 6) with 3 lives and all powers and bullets
		// reset.
		gameRunning = false; // The game is not running yet.
	}

	protected final void hideNotify() {
		audioPlayer.stop();
		super.hideNotify();
		// Only a running game is paused when the canvas is hidden. Other sub-states stay
		// unchanged.
		if (subState == 1)
			subState = 0;
	}

	/**
	 * load sound icon, resize the sound icon to its new dimensions
	 */
	private void loadSoundIcon() {
		try {
			int soundWidth = (int) (0.10833333333333334 * screenWidth);
			int soundHeight = (int) (0.078125 * screenHeight);
			// to check the image width is even or not
			if (soundWidth % 2 != 0)
				soundWidth = soundWidth - soundWidth % 2;
			soundIcon = ImageScaler.scale(Image.createImage("/sound/sound.png"),
					soundWidth << 1, soundHeight);
		} catch (Exception ex) {
		}
	}

	public final void paint(Graphics g) {
		if (orientationOk) {
			g.setColor(0x000000);
			g
					.fillRect(
							0,
							0,
							screenWidth,
							screenHeight);
			if (state == STATE_MENU) {
				if (subState == 6) {// while busy on menu
					drawAds(g);// draw advertisements
					// Column k (1..3) starts at w/6 + (k-1)*w/4 and is w/6 wide, with its top at
					// h/2 - w/10 and height w/3. On 240x320 the columns span x 40-80, 100-140 and
					// 160-200, and y 136-216. The hit test in pointerPressed uses the same
					// numbers.
					switch (levelChoice) {
					case 1:
						g.setColor(255, 255, 0);
						g.fillRect(screenWidth / 6, screenHeight / 2
								- screenWidth / 10, screenWidth / 6,
								screenWidth / 3);
						break;
					case 2:
						g.setColor(255, 255, 0);
						g.fillRect(screenWidth / 6 + screenWidth / 4,
								screenHeight / 2 - screenWidth / 10,
								screenWidth / 6, screenWidth / 3);
						break;
					case 3:
						g.setColor(255, 255, 0);
						g.fillRect(screenWidth / 6 + ((screenWidth / 4) << 1),
								screenHeight / 2 - screenWidth / 10,
								screenWidth / 6, screenWidth / 3);
						break;
					}
					// The highlight is painted first and the level background second, so the
					// background is drawn over it.
					g.drawImage(levelBackground, 0, 50 - adOffset,
							Graphics.LEFT | Graphics.TOP);
					playSprite.setPosition(screenWidth / 2
							- playSprite.getWidth() / 2, screenHeight - 50
							- playSprite.getHeight());
					playSprite.paint(g);
				} else {

					if (levelChoice == 1) {
						level1Screen.paint(g);
					} else if (levelChoice == 2) {
						level2Screen.paint(g);
					} else if (levelChoice == 3) {
						level3Screen.paint(g);
					}

					tankEnemy.paint(g);
					enemyPair.paint(g);
					powerItems.paint(g);
					// the bullet uses its powered sprite while the B power is
					// active
					if (!Enemy.bVisible) {
						bullet.altSprite.setPosition(Bullet.bulletX,
								Bullet.bulletY);
						bullet.altSprite.setVisible(bulletFired);
						bullet.altSprite.paint(g);
					} else {
						bullet.sprite.setPosition(Bullet.bulletX,
								Bullet.bulletY);
						bullet.sprite.setVisible(bulletFired);
						bullet.sprite.paint(g);
					}
					playerCar.paint(g);
					drawHud(g);
				}
			} else if (state == STATE_SCORE) {
				// remember a new best score
				if (score >= maxScore) {
					maxScore = score;
					Storage.write("MaxScore", "" + maxScore);
				}
				g.drawImage(backgroundImage, screenWidth / 2,
						screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
				drawGameOver(g);
				menuIconSprite.setPosition(scoreScreen.width / 2
						+ scoreScreen.width / 4, scoreScreen.width / 2);
				menuIconSprite.paint(g);
				replaySprite.setPosition(scoreScreen.width / 2
						+ scoreScreen.width / 4, scoreScreen.width / 2
						+ scoreScreen.height / 8);
				replaySprite.paint(g);
				g.setFont(scoreScreen.font);
				g.setColor(255, 255, 255);
				g.drawString("" + score, scoreScreen.width / 2
						+ scoreScreen.font.getHeight(), scoreScreen.height / 2,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString("" + maxScore, scoreScreen.width / 2
						+ scoreScreen.font.getHeight(), scoreScreen.height / 2
						+ scoreScreen.font.getHeight() * 3 / 2,
						Graphics.HCENTER | Graphics.TOP);
				drawAds(g);

			} else if (state == STATE_GAME) {
				drawHud(g);
				playScreen.paint(g);
			}
			// This schedules the next paint, so the canvas keeps redrawing in addition to the
			// timer task.
			repaint();
		} else {
			// Leaving the game paused while the orientation is wrong means it does not run unseen.
			subState = 0;
			int w = getWidth();
			// The canvas size is read here because it no longer matches screenWidth and
			// screenHeight.
			int h = getHeight();

			// set color scheme
			g.setColor(25, 25, 25);

			// Clear the background
			g.fillRect(0, 0, w, h);
			g.setColor(0xFFFFFF);
			// Print the messages
			g
					.drawString("screen orientation change", w / 2, 55,
							Graphics.HCENTER | Graphics.TOP);
			g.drawString("is not supported", w / 2, 75,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("Please switch back to", w / 2, 95,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString("previous screen orientation", w / 2,
					115, Graphics.HCENTER | Graphics.TOP);
		}
	}

	protected final void showNotify() {
		super.showNotify();
	}

	// Draws the status panel and the sound icon.
	private void drawHud(Graphics g) {

		if (state != STATE_GAME) {
			drawAds(g);
		}

		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		g.setFont(font);// set the font type
		g.setColor(255, 255, 255);// set color scheme
		// The HUD row sits just above the bottom ad band. On 320 px the pallet is 26 high, so the
		// row starts at 320 - 50 + 15 - 26 = 259.
		g.drawImage(scorePallet, 0, screenHeight - 50 + adOffset
				- scorePallet.getHeight(), Graphics.TOP | Graphics.LEFT);

		// Life icons sit side by side at x = 0, w and 2w. A life count of 0 or above 3 draws no
		// icons.
		if (lives == 3) {
			// Draw three lives if lives is set to 3.
			g.drawImage(lifeIcon, 0, screenHeight - 50 + adOffset
					- scorePallet.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.drawImage(life2Icon, lifeIcon.getWidth(), screenHeight - 50
					+ adOffset - scorePallet.getHeight(), Graphics.TOP
					| Graphics.LEFT);
			g.drawImage(life3Icon, lifeIcon.getWidth() << 1, screenHeight - 50
					+ adOffset - scorePallet.getHeight(), Graphics.TOP
					| Graphics.LEFT);
		} else if (lives == 2) {
			// Draw two lives if lives are set to 2.
			g.drawImage(lifeIcon, 0, screenHeight - 50 + adOffset
					- scorePallet.getHeight(), Graphics.TOP | Graphics.LEFT);
			g.drawImage(life2Icon, lifeIcon.getWidth(), screenHeight - 50
					+ adOffset - scorePallet.getHeight(), Graphics.TOP
					| Graphics.LEFT);

		} else if (lives == 1) {
			// Draw one life if lives are set to 1.
			g.drawImage(lifeIcon, 0, screenHeight - 50 + adOffset
					- scorePallet.getHeight(), Graphics.TOP | Graphics.LEFT);
		}

		if (!Enemy.bVisible) {
			g.drawImage(bPowerImage, screenWidth / 2 + (bPowerImage.getWidth() << 1), screenHeight - 50
					+ adOffset - scorePallet.getHeight()
					- bPowerImage.getWidth() / 4,
					Graphics.TOP | Graphics.LEFT);
		}
		if (!Enemy.hVisible) {
			g.drawImage(hPowerImage, screenWidth / 2 + bPowerImage.getWidth() * 3, screenHeight
					- 50 + adOffset - scorePallet.getHeight()
					- bPowerImage.getWidth() / 4,
					Graphics.TOP | Graphics.LEFT);
		}

		g.drawString("  :" + (int) score, screenWidth / 2, screenHeight
				- 50 + adOffset - scorePallet.getHeight() + font.getHeight()
				/ 3, Graphics.TOP | Graphics.LEFT);

		soundSprite.setFrame(frame);
		soundSprite.setPosition(0, screenHeight - soundSprite.getHeight());
		soundSprite.paint(g);

		pauseBtnSprite.setPosition(screenWidth - pauseBtnSprite.getWidth(),
				screenHeight - pauseBtnSprite.getHeight());
		pauseBtnSprite.paint(g);

		// Each overlay returns at once, so later branches never draw over it.
		if (subState == 2) {
			// Life lost: show the ready image.
			g.drawImage(readyImage, screenWidth / 2, screenHeight / 2,
					Graphics.VCENTER | Graphics.HCENTER);
			return;
		} else if (subState == 0) {
			// Paused: stop the audio and, while on the menu state, show the
			// pause menu with the current score.
			audioPlayer.stop();
			if (state == STATE_MENU) {
				pauseSprite.setPosition(screenWidth / 2 - pauseSprite.getWidth()
						/ 2, screenHeight / 2 - pauseSprite.getHeight() / 2);
				pauseSprite.paint(g);
				// The menu, replay and play icons share one row at 7/10 of the pause image.
				menuIconSprite.setPosition(screenWidth / 4 - menuIconSprite.getWidth()
						/ 2, (pauseSprite.getY() + spriteStep * 7));

				menuIconSprite.paint(g);

				replaySprite.setPosition(screenWidth / 2 - menuIconSprite.getWidth()
						/ 2, (pauseSprite.getY() + spriteStep * 7));

				replaySprite.paint(g);

				playIconSprite.setPosition(screenWidth - (menuIconSprite.getWidth() << 1),
						(pauseSprite.getY() + spriteStep * 7));

				playIconSprite.paint(g);

				g.setColor(255, 255, 255);
				// Display the current scores
				g.drawString(" " + ((int) score), screenWidth / 2 + font.getHeight(),
						screenHeight / 2, Graphics.TOP | Graphics.LEFT);
			}
			return;
		} else if (subState == 3) {
			// Game over: stop the audio and show the game over image.
			audioPlayer.stop();
			drawGameOver(g);
			return;
		}
	}
 /**
  * Draws the game over image
  * @param g
  */
	public final void drawGameOver(Graphics g) {
		g.drawImage(gameOverImage, screenWidth / 2, screenHeight / 2,
				Graphics.VCENTER | Graphics.HCENTER);
	}
/**
 * Shows the score screen
 */
	public final void showScore() {
		// Audio stops before the switch, so the score screen is silent.
		midlet.checkRateMe();
		audioPlayer.stop();
		state = STATE_SCORE;
	}

	public final void refresh() {
		repaint();
		// This blocks until the pending paint has finished, so key handling sees the screen
		// updated.
		serviceRepaints();
	}

	protected final void keyPressed(int keyCode) {
		if (orientationOk) {
			if (state == STATE_MENU) {
				switch (keyCode) {
				case -7:
					pauseGame();
					break;
				case -6:
					toggleSound();
					break;
				case -5:
					gameRunning = true;
					handleAction();
					break;
				case -1:
					// Selection wraps around within minSelection..maxSelection.
					selection--;
					// set selection to MaxSelection if selection is less than
					// minSelection
					if (selection < minSelection)
						selection = maxSelection;
					// leaving the middle entry while playing pauses the game
					if (selection != middleIndex && subState == 1) {
						subState = 0;
						audioPlayer.stop();
					}
					// coming back to the middle entry while paused resumes it
					if (selection == middleIndex && subState == 0) {
						subState = 1;
					}
					break;

				case -2:
					selection++;
					if (selection > maxSelection)
						selection = minSelection;
					// leaving the middle entry while playing pauses the game
					if (selection != middleIndex && subState == 1) {
						subState = 0;
						audioPlayer.stop();
					}
					// coming back to the middle entry while paused resumes it
					if (selection == middleIndex && subState == 0) {
						subState = 1;
					}
					break;
				}
			} else if (state == STATE_SCORE) {
				scoreScreen.handleKey(keyCode);
			} else {
				playScreen.handleKey(keyCode);
			}

			refresh();
		}
	}

	protected final void keyReleased(int keyCode) {

	}

	// handle the keypress
	private void handleAction() {
		if (selection == 0) {// top ADS
			// if play pressed while pause is on
			if (subState == 1) {
				subState = 0;
				audioPlayer.stop();
			}
			if (ApplicationMidlet.isAdOn) {
				try {
					// open the ad URL in the web browser
					midlet.platformRequest(AdAssets.adUrl);
				} catch (Exception ex) {
					System.out.println("Add=" + ex);
				}
			}
		} else if (selection == (middleIndex + 1)) {// bottum AD
			// if play pressed while pause is on
			if (subState == 1) {
				subState = 0;
				audioPlayer.stop();
			}

			if (ApplicationMidlet.isAdOn) {
				try {
					// open the ad URL in the web browser
					midlet.platformRequest(AdAssets.adUrl);
				} catch (Exception ex) {
					System.out.println("Add" + ex);
				}
			}
		} else {
			// On the play entry, game over restarts. When paused, the game resumes first so that
			// toggleSound can flip the sound.
			if (subState == 3) {
				startGame();
			} else if (subState == 0) {
				subState = 1;
				toggleSound();
			}

		}
	}

	/**
	 * This only acts while playing. toggle true means the next call turns sound on and shows frame
	 * 0; otherwise it stops sound and shows frame 1. toggle starts out true.
	 */
	private void toggleSound() {
		if (subState == 1) {
			if (toggle) {
				frame = 0;
				soundSprite.setFrame(frame);
				audioPlayer.play();
				toggle = false;
			} else {
				frame = 1;
				toggle = true;
				audioPlayer.stop();
			}
		}
	}

	private void pauseGame() {
		// Stop any audio

		audioPlayer.stop();
		subState = 0;
	}

	// Help variable
	private boolean toggle = true;

	protected final void pointerPressed(int x, int y) {

		if (orientationOk) {
			if ((state == STATE_MENU) && (subState == 6)) {
				ImageScaler.cachedImage = null;

				// Select level
				if ((screenHeight / 2 - screenWidth / 10) < y
						&& (screenHeight / 2 - screenWidth / 10 + screenWidth
								/ 3) > y) {
					if (screenWidth / 6 < x && screenWidth / 6 << 1 > x) {
						levelChoice = 1;// levelOne

					} else if (screenWidth / 6 + screenWidth / 4 < x
							&& (screenWidth / 6 << 1) + screenWidth / 4 > x) {
						levelChoice = 2;// levelTwo

					} else if ((screenWidth / 6 + (screenWidth / 4 << 1) < x)
							&& (screenWidth / 6 << 1) + (screenWidth / 4 << 1) > x) {
						levelChoice = 3;// levelThree

					}
				}

				// if play

				if ((playSprite.getX() < x && (playSprite.getX() + playSprite
						.getWidth()) > x)
						&& (playSprite.getY() < y && (playSprite.getY() + playSprite
								.getHeight()) > y)) {
					// Play goes to the ready state (2), not straight to playing (1).
					subState = 2;// LifeLost move to play
					return;
				}

				// If ad is access in top
				if (y < (50 - adOffset)) {
					midlet.adManager.refresh();
					return;
				}

				// If ad is access in bottom
				if (y > (screenHeight - 50 + adOffset)) {
					midlet.adManager.refresh();
					return;
				}
			} else if ((state == STATE_MENU) && (subState == 0)) {
				// The button row covers the pause image from 7/10 to 10/10 of its height, where
				// drawHud places the three icons. Both edges count as hits.
				if ((pauseSprite.getY() + spriteStep * 7) <= y
						&& y <= pauseSprite.getY() + spriteStep * 10) {
					if (menuIconSprite.getX() <= x
							&& x <= menuIconSprite.getX()
									+ menuIconSprite.getWidth()) {
						midlet.exit();
						return;
					}
					if (replaySprite.getX() <= x
							&& x <= replaySprite.getX()
									+ replaySprite.getWidth()) {
						startGame();
						return;
					}
					if (playIconSprite.getX() <= x
							&& x <= playIconSprite.getX()
									+ playIconSprite.getWidth()) {
						subState = 1;// playing
						return;
					}
				}
			} else if (state == STATE_MENU && subState == 1) {
				// if pressed on the sound key
				if (soundSprite.getX() <= x
						&& x < soundSprite.getX() + soundSprite.getWidth()
						&& soundSprite.getY() < y) {
					toggleSound();
				}

				if (PlayerCar.reachedGoal && PlayerCar.healthBar > 0) {
					bulletFired = true;// from now on the bullet is shown
										// and not reset
					if (frame == 0) {
						try {
							audioPlayer.player.start();
						} catch (MediaException e) {
							e.printStackTrace();
						}
					}
				}
				// Taps in the corner covered by the pause button pause the game. Other taps in the
				// bottom band, except over the sound icon, select the bottom ad, and taps in the
				// top band select the top ad.
				if (x > (screenWidth - ImageScaler.pauseButtonImage.getWidth())
						&& y > (screenHeight - ImageScaler.pauseButtonImage.getHeight())) {

					pauseGame();
				} else if (y >= (screenHeight - 50 + adOffset)
						&& x > soundSprite.getWidth()) {
					System.out.println("Bottum ADS");
					selection = middleIndex + 1;

					handleAction();
				} else if (y < (50 - adOffset)) {
					System.out.println("top ADS");

					selection = 0;
					handleAction();
				} else {
					// Any other tap selects the play entry. While playing (subState 1),
					// handleAction then changes no state.
					selection = middleIndex;
					handleAction();
				}
				refresh();
			} else if (state == STATE_SCORE) {

				scoreScreen.trackPointer(x, y);// ScoreScreen Pointer Pressed
				scoreScreen.handlePointer(x, y);// pass pointer values to
												// ScoreScreen
			}
		}
	}

	protected final void pointerReleased(int x, int y) {
		if (orientationOk) {
			PlayerCar.state = PlayerCar.IDLE;
			if (state == STATE_MENU && state == STATE_SCORE) {
				if (x > (screenWidth - ImageScaler.pauseButtonImage.getWidth())
						&& y > (screenHeight - ImageScaler.pauseButtonImage.getHeight())) {

					midlet.exit();

				}
			} else if (state == STATE_GAME) {
				playScreen.handlePointerRelease(x, y);
			}

			PlayerCar.state = PlayerCar.IDLE;// assume if the user
								// did not press anything
			playerCar.updateFrames();// Also update the player frames.

			// Until bulletFired is set, every release puts the bullet back to its start.
			if (!bulletFired) {
				Bullet.resetBullet();
			}
		}

	}

	protected final void pointerDragged(int x, int y) {
		if (state == STATE_MENU && subState == 1) {
			// Dragging on the left half steers left, and dragging on the right half steers right.
			if (x < screenWidth / 2) {
				// If the user had pressed on the left half
				PlayerCar.state = PlayerCar.MOVE_LEFT;// move the player to the left
				playerCar.updateFrames();// Also modify the frames accordingly.
				if ((PlayerCar.state == PlayerCar.MOVE_LEFT || PlayerCar.state == PlayerCar.MOVE_RIGHT)
						&& !bulletFired)
					Bullet.resetBullet();
			} else {
				// Else the user pressed on the right half
				PlayerCar.state = PlayerCar.MOVE_RIGHT;
				playerCar.updateFrames();// Re-modify the frame.
				if ((PlayerCar.state == PlayerCar.MOVE_LEFT || PlayerCar.state == PlayerCar.MOVE_RIGHT)
						&& !bulletFired)
					Bullet.resetBullet();
			}
			// Once set, bulletFired stays true until something outside this class clears it. Only
			// startGame's bullet reset follows, and it does not clear the flag.
			if (PlayerCar.reachedGoal && PlayerCar.healthBar > 0) {
				bulletFired = true;// from now on the bullet is shown and
									// not reset
			}
		}
	}

	/**
	 * 
	 * @param g
	 *            Graphic Object
	 */
	public final void drawAds(Graphics g) {
		if (ApplicationMidlet.isAdOn) {
			try {
				// top ad selected: draw a highlight line below it
				if (selection == 0) {
					g.setColor(246, 234, 46);
					g
							.fillRect(0, 50 - adOffset,
									AdAssets.bottomAdImage.getWidth(), 2);
				}
				if (selection == (middleIndex + 1)) {
					g.setColor(246, 234, 46);
					// bottom ad selected: fill a highlight area at the bottom
					// of the screen
					// the 2 will arrange line with adds properly
					int bottomAdLineSpace = 2;
					// The highlight starts 2 px above the bottom band.
					g.fillRect(0, screenHeight - 50 - bottomAdLineSpace
							+ adOffset, AdAssets.topAdImage.getWidth(),
							AdAssets.topAdImage.getHeight());
				}

				if (adFlags[0]) {
					// display ad at top
					g.drawImage(AdAssets.topAdImage, 0, (0 + 50) - adOffset,
							Graphics.BOTTOM | Graphics.LEFT);
				}

				if (adFlags[1]) {
					// display ad at bottom
					g.drawImage(AdAssets.bottomAdImage, 0, screenHeight - 50
							+ adOffset, Graphics.TOP | Graphics.LEFT);
				}
			} catch (Exception ex) {
				System.out.println("Exception in draw Add......" + ex);
			}
		}
	}

}// close the class
