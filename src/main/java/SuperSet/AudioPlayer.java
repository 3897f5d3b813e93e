/*
 * Loads two MIDI players from the jar's resources when constructed: the tune repeats without end
 * and is started and stopped by play and stop, while the explosion player is rewound and restarted
 * on each call. play, stop and playExplosionSound print any exception instead of throwing it.
 */
package SuperSet;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * The game's looping tune and the explosion sound.
 */
public final class AudioPlayer {
	public Player player;
	private Player explosionPlayer;

	public AudioPlayer() {
		player = createPlayer("/sound/tune.mid");
		// A loop count of -1 makes the tune repeat until stopped.
		player.setLoopCount(-1);
		explosionPlayer = createPlayer("/sound/explosion.mid");
	}

	/**
	 * Prints the failure and returns null, leaving that player unset.
	 */
	private Player createPlayer(String path) {
		try {
			return Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
		} catch (Exception ex) {
			System.out.println("Exception in AudioPlayer=" + ex);
			return null;
		}
	}

	public final void play() {
		try {
			player.start();
		} catch (Exception ex) {
			System.out.println("Exception in AudioPlayer play=" + ex);
		}
	}

	public final void stop() {
		try {
			if (player.getState() == Player.STARTED) {
				player.stop();
			}
		} catch (Exception ex) {
			System.out.println("Exception in AudioPlayer stop=" + ex);
		}
	}

	/**
	 * Plays the explosion sound from its start.
	 */
	public final void playExplosionSound() {
		try {
			// Stopping first cuts off an explosion still sounding, and setMediaTime(0) rewinds, so
			// each call plays from the start.
			explosionPlayer.stop();
			explosionPlayer.prefetch();
			explosionPlayer.setMediaTime(0);
			explosionPlayer.start();
		} catch (Exception ex) {
			System.out.println("Exception in AudioPlayer explosion=" + ex);
		}
	}
}
