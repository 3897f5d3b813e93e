package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

/**
 * Class to check if the bullet collided with the tank or left/right enemies
 * This task is performed 100 times/s
 */
final class BulletCollisionTask
extends TimerTask
{

/**
 * Instance of the bullet class
 */
private Bullet bullet;

public BulletCollisionTask(Bullet bullet) 
{
this.bullet = bullet;
}

public final void run() 
{
if ((GameCanvas.state == GameCanvas.STATE_MENU) && (GameCanvas.subState == 1)) {
	        // The bullet moves and is tested only while bulletFired is true; resetBullet sets it
	        // back to false.
	        if (GameCanvas.bulletFired) {
	            // Rises 10 pixels per 10 ms tick, about 1000 pixels per second.
	            Bullet.bulletY = Bullet.bulletY - 10;
	            //if the tank has collided with the bullet....
	            if (bullet.sprite.collidesWith(bullet.game.tankEnemy.tank, true) || bullet.altSprite.collidesWith(bullet.game.tankEnemy.tank, true)) {
	                Bullet.resetBullet();
	                TankEnemy.healthBar = TankEnemy.healthBar - 5;
	            }
	            //If the bullet has collided with left or right enemy while it lives
	            if (EnemyPair.leftHealth > 0 && (bullet.sprite.collidesWith(bullet.game.enemyPair.enemyLeft, false) || bullet.altSprite.collidesWith(bullet.game.enemyPair.enemyLeft, false))) {
	                // The checks are independent, so later checks still run in the same tick after
	                // an earlier one has reset the bullet.
	                Bullet.resetBullet();
	                EnemyPair.leftHealth = EnemyPair.leftHealth - 5;
	            }
	            
	            if (EnemyPair.rightHealth > 0 && (bullet.sprite.collidesWith(bullet.game.enemyPair.enemyRight, false) || bullet.altSprite.collidesWith(bullet.game.enemyPair.enemyRight, false))) {
	                Bullet.resetBullet();
	                EnemyPair.rightHealth = EnemyPair.rightHealth - 5;
	            }
	            // Resets once the whole bullet has passed above the top edge.
	            if (Bullet.bulletY + bullet.sprite.getHeight() < 0)
	                Bullet.resetBullet();
	        }
	    }
	}
}
