/*
 * Process-wide shared state. Timestamps are held in a ConcurrentHashMap, which rejects null keys
 * and values. pendingEvents is a plain ArrayList with no locking of its own.
 */
package monitor4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class TimingRegistry {

    public static ConcurrentHashMap<String, Long>
            timestamps = new ConcurrentHashMap<>();

    public static List<Object> pendingEvents = new ArrayList<>();

}
