package app.frog.launch;

/**
 * Counts of a game process's calls to the main process since the last report: how many were sent,
 * how many failed to send, and how many timed out (answer code -10008).
 */
public class GameStatistics {
    private static final GameStatistics INSTANCE = new GameStatistics();

    public volatile long totalCount;
    public volatile long failedCount;
    public volatile long timeoutCount;

    public static GameStatistics getInstance() {
        return INSTANCE;
    }
}
