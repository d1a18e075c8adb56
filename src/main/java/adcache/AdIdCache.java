package adcache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad ids the backend gave for games: each game's publisher id, and the ad id of each virtual
 * ad position. One shared instance, filled when a game's ad info is queried.
 */
public final class AdIdCache {
    private static final AdIdCache sInstance = new AdIdCache();

    public final Map<String, Integer> gamePublisherIds = new ConcurrentHashMap<>();
    public final Map<String, Integer> positionAdIds = new ConcurrentHashMap<>();

    public static AdIdCache getInstance() {
        return sInstance;
    }
}
