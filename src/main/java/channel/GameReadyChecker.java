package channel;

import com.velbeno.gifshow.init.tasks.BaseInitTask;

/**
 * The graphs' game-readiness entry, after the core one. It runs the plain init-task hooks. The
 * graphs reach the one instance through Holder.
 */
public final class GameReadyChecker extends BaseInitTask {

    @Override
    public String getTaskName() {
        return "GameReadyChecker";
    }

    public static final class Holder {
        public static final GameReadyChecker instance = new GameReadyChecker();
    }
}
