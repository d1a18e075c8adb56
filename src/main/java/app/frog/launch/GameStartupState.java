/*
 * Holds a process-wide startup mode in a mutable static, starting at NONE.
 */
package app.frog.launch;

public final class GameStartupState {
    public static final GameStartupState EMPTY_CONFIG = null;

    public static GameStartupStatus mode;

    static {
        mode = GameStartupStatus.NONE;
    }
}
