package trend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values sampled over time, one list per key, one entry per time bucket.
 */
public final class TrendStats {
    public final Map<String, List<Integer>> trends = new HashMap<>();
}
