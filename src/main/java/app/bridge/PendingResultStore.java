package app.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Results that a web page left for its host to pick up later, by key (e.g. "resume"); callers
 * lock on the instance.
 */
public final class PendingResultStore {
    private static final PendingResultStore sInstance = new PendingResultStore();
    public static final Map<String, Object> results = new HashMap<>();

    private PendingResultStore() {
    }

    public static PendingResultStore getInstance() {
        return sInstance;
    }
}
