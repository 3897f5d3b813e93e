package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

final class GameTickTask
extends TimerTask
{

	private TankEnemy game;

	public GameTickTask(TankEnemy game) 
	{
	this.game = game;
	}

	public final void run() 
	{
	// Updates the game only while state is STATE_MENU and subState is 1.
	if ((GameCanvas.subState == 1) && (GameCanvas.state == GameCanvas.STATE_MENU)) {
	game.update();
	}
	}
}
