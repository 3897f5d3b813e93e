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
        // Updates the pair on every tick while subState is 1, whatever the state.
        switch (GameCanvas.subState == 1 ? 1 : 0) {
        default:
            break;

        case 1:
            enemy.update();
            break;
        }
    }
}
