package activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps per-game state of the game activities, such as the schema each game was opened with.
 */
public final class SoGameActivityHelper {

    /** Schema by game id; read from the report thread, so it is a concurrent map. */
    public final Map<String, String> schemaMap = new ConcurrentHashMap<>();

    private SoGameActivityHelper() {
    }

    /** Holds the one helper. */
    public static final class Holder {
        public static final SoGameActivityHelper INSTANCE = new SoGameActivityHelper();
    }
}
