package stats;

import java.util.HashMap;
import java.util.Map;

/**
 * A game start's resource download figures, by game id: the state, how long the engine and the
 * game took, whether either failed, and the recorded durations by kind (2 engine, 3 game; a
 * failed run is recorded negative). Callers lock the instance around writes to infos.
 */
public final class DownloadStats {
    public final Map<String, Info> infos = new HashMap<>();

    /** One game's figures. */
    public static final class Info {
        public int downloadState;
        public long engineDownloadTime;
        public long gameDownloadTime;
        public boolean engineDownloadFailed;
        public boolean gameDownloadFailed;
        public final Map<Integer, Long> durations = new HashMap<>();
    }

    /** The one instance. */
    public static final class Holder {
        public static final DownloadStats INSTANCE = new DownloadStats();
    }

    /** Keeps a duration of the given kind for the game, starting its figures if there are none. */
    public synchronized void recordDuration(String gameId, int kind, long duration) {
        Info info = infos.get(gameId);
        if (info == null) {
            info = new Info();
            infos.put(gameId, info);
        }
        info.durations.put(kind, duration);
    }
}
