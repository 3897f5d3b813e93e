package SuperSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import org.junit.Test;

import unnamed.Bullet;
import unnamed.EnemyPair;
import unnamed.PlayerCar;
import unnamed.TankEnemy;

public class PlayTest extends EmulatorTest {
	@Test
	public void dragSteersEachWayUntilTheEdgeWithoutBringingBackAFiredBullet() throws Exception {
		startPlaying();
		int startY = PlayerCar.playerY + PlayerCar.playerSprite.getHeight() / 4;// the bullet's start
		// a slow tap can outlast the whole flight, or the bullet can hit at once: fire again
		for (int shot = 0; !(GameCanvas.bulletFired && Bullet.bulletY < startY - 20); shot++) {
			assertTrue(shot < 20);
			waitFor(() -> !GameCanvas.bulletFired);
			tap(120, 150);
			waitFor(() -> Bullet.bulletY < startY - 20 || !GameCanvas.bulletFired);
		}
		canvas.pointerDragged(10, 200);
		assertTrue(Bullet.bulletY < startY - 20);// the bullet in flight goes on
		waitFor(() -> PlayerCar.playerX == 0);
		Thread.sleep(50);
		assertEquals(0, PlayerCar.playerX);

		int rightmost = 240 - PlayerCar.playerSprite.getWidth();
		canvas.pointerDragged(230, 200);
		waitFor(() -> PlayerCar.playerX >= rightmost);
		Thread.sleep(50);
		assertTrue(PlayerCar.playerX < rightmost + 4);
	}

	private static int enemyHealth() {
		return TankEnemy.healthBar + EnemyPair.leftHealth + EnemyPair.rightHealth;
	}

	@Test
	public void risingBulletHitsCostFiveAndKillsScore() throws Exception {
		startPlaying();
		Sprite tank = canvas.tankEnemy.tank;
		// steer the car under the tank
		int carWidth = PlayerCar.playerSprite.getWidth();
		int target = Math.min(tank.getX() + tank.getWidth() / 2 - carWidth / 2, 240 - carWidth);
		while (Math.abs(PlayerCar.playerX - target) > 8) {
			canvas.pointerDragged(PlayerCar.playerX < target ? 230 : 10, 200);
			Thread.sleep(1);
		}
		canvas.pointerReleased(120, 200);
		waitFor(() -> tank.getY() >= 0);
		// the tank is above the car: only a rising bullet reaches it
		for (int shot = 0; enemyHealth() == 60; shot++) {
			assertTrue(shot < 20);
			waitFor(() -> !GameCanvas.bulletFired);
			tap(120, 150);
			Thread.sleep(200);
		}
		// one bullet can meet the tank and an enemy of the pair in the same step: each loses 5
		for (int health : new int[] { TankEnemy.healthBar, EnemyPair.leftHealth, EnemyPair.rightHealth }) {
			assertTrue(health == 20 || health == 15);
		}

		GameCanvas.score = 0;
		TankEnemy.healthBar = 0;
		waitFor(() -> GameCanvas.score == 5);
		EnemyPair.leftHealth = 0;
		waitFor(() -> GameCanvas.score == 15);
	}

	@Test
	public void hitsCostTheCarFourAndLosingAllLivesEndsTheGame() throws Exception {
		startPlaying();
		waitFor(() -> PlayerCar.healthBar < 20);
		assertEquals(0, PlayerCar.healthBar % 4);

		PlayerCar.healthBar = 0;
		waitFor(() -> GameCanvas.lives == 2);
		assertEquals(20, PlayerCar.healthBar);

		GameCanvas.lives = 1;
		PlayerCar.healthBar = 0;
		waitFor(() -> GameCanvas.subState == 3);
		assertEquals(0, GameCanvas.lives);
	}

	@Test
	public void theEnemyPairAnimatesWhileRepainted() throws Exception {
		startPlaying();
		boolean lastFrameShown = false;
		for (int i = 0; i < 100 && !lastFrameShown; i++) {
			render();
			Thread.sleep(5);
			lastFrameShown = canvas.enemyPair.enemyLeft.getFrame() == 2;
		}
		assertTrue(lastFrameShown);
	}

	@Test
	public void aDestroyedEnemysShotNoLongerHitsTheCar() throws Exception {
		startPlaying();
		waitFor(() -> canvas.tankEnemy.tank.getY() >= 0
				&& canvas.enemyPair.enemyLeft.getY() >= 0);
		Sprite tankBullet = sprite(canvas.tankEnemy, "bulletSprite");
		PlayerCar.playerX = tankBullet.getX() - 10;
		PlayerCar.playerY = tankBullet.getY() - 10;
		// the tank explodes for a few paints only, so the car is already on its bullet
		TankEnemy.healthBar = 0;
		EnemyPair.leftHealth = 0;
		EnemyPair.rightHealth = 0;
		PlayerCar.healthBar = 20;
		for (Sprite shot : new Sprite[] { tankBullet, sprite(canvas.enemyPair, "leftMissile") }) {
			// the car drives onto the shot's last drawn spot and stays there
			for (int i = 0; i < 50; i++) {
				PlayerCar.playerX = shot.getX() - 10;
				PlayerCar.playerY = shot.getY() - 10;
				Thread.sleep(2);
			}
			assertEquals(20, PlayerCar.healthBar);
		}
	}

	private static Sprite sprite(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Sprite) field.get(owner);
	}

	@Test
	public void soundIconAndLeftSoftKeyTurnTheTuneOnAndOff() throws Exception {
		startPlaying();
		tap(10, 310);
		assertEquals(0, canvas.frame);
		assertEquals(Player.STARTED, canvas.audioPlayer.player.getState());
		tap(10, 310);
		assertEquals(1, canvas.frame);
		assertTrue(canvas.audioPlayer.player.getState() != Player.STARTED);
		key(-6);
		assertEquals(0, canvas.frame);
		assertEquals(Player.STARTED, canvas.audioPlayer.player.getState());
	}
}
