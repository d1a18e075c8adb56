package session;

import io.reactivex.functions.Action;

/**
 * Completion action of a custom batch build. Finishing needs no cleanup.
 */
public final class GameConfigManager implements Action {
    public static final GameConfigManager INSTANCE = new GameConfigManager();

    @Override
    public void run() {
    }
}
