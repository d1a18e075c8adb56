package persistence;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts of dropped events, by source and reason ("source/REASON"), kept until read out.
 */
public class MetricsStore {
    protected final Map<String, Long> mCounts = new LinkedHashMap<>();

    /** Hands back the counts kept so far and starts again from none. */
    public synchronized Map<String, Long> reset() {
        Map<String, Long> counts = new LinkedHashMap<>(mCounts);
        mCounts.clear();
        return counts;
    }
}
