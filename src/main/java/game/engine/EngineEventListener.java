package game.engine;

import java.util.Map;

/**
 * Receives the statistics events that game processes broadcast to the main process.
 */
public interface EngineEventListener {
    void onEvent(String eventName, int event, Map<String, Object> map);
}
