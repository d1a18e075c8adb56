package apm;

import java.util.HashMap;

import game.bridge.MessageHandler;

/**
 * The game process's performance report state: the perf options the launch handed over, the
 * params every report carries (game id, engine type, launch source) and the handler that sends
 * reports to the main process.
 */
public class ApmManager {
    private static final ApmManager sInstance = new ApmManager();

    public ApmPerfConfig perfConfig = new ApmPerfConfig();
    public final HashMap<String, Object> params = new HashMap<>();
    public MessageHandler messageHandler;

    public static ApmManager getInstance() {
        return sInstance;
    }
}
