package timing;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Start-up time points by name, in milliseconds.
 */
public final class StartupTimeCache {
    public static final ConcurrentHashMap<String, Long> timestamps = new ConcurrentHashMap<>();

    private StartupTimeCache() {
    }
}
