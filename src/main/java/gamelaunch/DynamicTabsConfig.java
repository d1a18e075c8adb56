package gamelaunch;

import java.util.HashMap;
import java.util.Map;

/**
 * When each game's launch started (elapsed realtime), by game id; the launcher records a game's
 * first launch here, under a lock on this object.
 */
public class DynamicTabsConfig {

    public static class InstanceHolder {
        public static final DynamicTabsConfig INSTANCE = new DynamicTabsConfig();
    }

    public final Map<String, LaunchPoint> launchPoints = new HashMap<>();

    /** One launch's start. */
    public class LaunchPoint {
        public long startTime;
    }
}
