// Stand-in for the maker's async scheduler (app.schedule, not served here): the history of what it moved off the main thread.
package app.schedule;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scheduler's history: one line per message it took over, in order.
 */
public final class ScheduleTracker {
    public static final CopyOnWriteArrayList<String> history = new CopyOnWriteArrayList<>();

    private ScheduleTracker() {
    }
}
