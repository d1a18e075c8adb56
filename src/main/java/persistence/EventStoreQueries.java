package persistence;

import metrics.DroppedEvent;

/**
 * The event store's queries on the dropped-event counts.
 */
public class EventStoreQueries extends MetricsStore {

    /** Turns the rows of a query's cursor into its result. */
    public interface CursorMapper {
        Object apply(Object cursor);
    }

    /** Adds count events of the source as dropped for the reason. */
    public synchronized void recordDroppedEvents(int count, DroppedEvent.Reason reason, String source) {
        String key = source + "/" + reason.name();
        Long before = mCounts.get(key);
        mCounts.put(key, (before == null ? 0L : before) + count);
    }
}
