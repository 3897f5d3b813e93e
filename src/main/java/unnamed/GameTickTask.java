package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

final class GameTickTask
extends TimerTask
{

	private TankEnemy tank;

	public GameTickTask(TankEnemy tank) 
	{
	this.tank = tank;
	}

	public final void run() 
	{
	// Updates the tank only while state is STATE_MENU and subState is 1.
	if ((GameCanvas.subState == 1) && (GameCanvas.state == GameCanvas.STATE_MENU)) {
	tank.update();
	}
	}
}
