package app.frog.launch;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The launch uri each game was last started with, by game id; reports read it back to say which
 * launch a request belongs to.
 */
public class GameConfigManager {
    private static final GameConfigManager INSTANCE = new GameConfigManager();

    public final Map<String, String> values = new ConcurrentHashMap<>();

    public static GameConfigManager getInstance() {
        return INSTANCE;
    }

    public void recordLaunchUri(String gameId, String uri) {
        values.put(gameId, uri);
    }
}
