package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

final class EnemyUpdateTask
extends TimerTask
{

	private Enemy enemy;

	public EnemyUpdateTask(Enemy enemy) 
	{
	this.enemy = enemy;
	}

	public final void run() 
	{
	// Moves the power items only while state is STATE_MENU and subState is 1.
	if ((GameCanvas.subState == 1) && (GameCanvas.state == GameCanvas.STATE_MENU)) {
	enemy.update();
	}
	}
}
