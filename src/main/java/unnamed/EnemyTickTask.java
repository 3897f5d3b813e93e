/*
 * Timer task that calls EnemyPair.update on each run, but only while GameCanvas.subState is 1.
 */
package unnamed;

import java.util.TimerTask;

import SuperSet.GameCanvas;

final class EnemyTickTask
    extends TimerTask {

    private EnemyPair enemy;

    public EnemyTickTask(EnemyPair enemy) {
        this.enemy = enemy;
    }

    public final void run() {
        if (GameCanvas.subState == 1) {
            enemy.update();
        }
    }
}
