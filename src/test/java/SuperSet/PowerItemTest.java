package SuperSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.Enemy;
import unnamed.PlayerCar;

// a test JVM of its own: the powered bullet's sprite keeps its place after the game
public class PowerItemTest extends EmulatorTest {
	private static final int POWERED_BULLET = 0x00FFFF;
	private static final int B_ICON = 0x0000DC;

	@Test
	public void powerItemsGivePoweredBulletAndLife() throws Exception {
		startPlaying();
		tap(120, 150);
		assertFalse(shows(render(), POWERED_BULLET));

		dropItemOnCar("b");
		waitFor(() -> !Enemy.bVisible);
		assertTrue(shows(render(), B_ICON));
		boolean powered = false;
		// a bullet can hit at once, or the car can be exploding: fire again
		for (int shot = 0; shot < 20 && !powered; shot++) {
			waitFor(() -> !GameCanvas.bulletFired);// the last bullet is back
			tap(120, 150);
			Thread.sleep(50);// the bullet rises clear of the car, which is painted over it
			powered = shows(render(), POWERED_BULLET);
		}
		assertTrue(powered);

		PlayerCar.healthBar = 20;// no life lost meanwhile
		dropItemOnCar("h");
		Thread.sleep(300);
		assertEquals(3, GameCanvas.lives);
		GameCanvas.lives = 2;
		dropItemOnCar("h");
		waitFor(() -> GameCanvas.lives == 3);
	}

	private static void dropItemOnCar(String item) throws Exception {
		setItem(item + "X", PlayerCar.playerX);
		setItem(item + "Y", PlayerCar.playerY - 20);
	}

	private static void setItem(String name, int value) throws Exception {
		Field field = Enemy.class.getDeclaredField(name);
		field.setAccessible(true);
		field.setInt(null, value);
	}
}
