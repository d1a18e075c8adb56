package region;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The hosts the server scheduled API paths to (by path prefix); none until it schedules some.
 */
public final class RegionScheduler {

    public static final RegionScheduler INSTANCE = new RegionScheduler();

    private final Map<String, String> mHostsByPrefix = new ConcurrentHashMap<>();

    private RegionScheduler() {
    }

    public void schedule(String pathPrefix, String host) {
        mHostsByPrefix.put(pathPrefix, host);
    }

    public void clear() {
        mHostsByPrefix.clear();
    }

    /** The host scheduled for this path, or null. */
    public String hostFor(String path) {
        for (Map.Entry<String, String> entry : mHostsByPrefix.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
