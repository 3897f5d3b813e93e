package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

final class PlayerCarTask
extends TimerTask
{

	private PlayerCar car;

	public PlayerCarTask(PlayerCar car) 
	{
	this.car = car;
	}

	public final void run() 
	{
	// Drives the car only while state is STATE_MENU and subState is 1.
	if ((GameCanvas.subState == 1) && (GameCanvas.state == GameCanvas.STATE_MENU)) {
	car.update();
	}
	}
}
