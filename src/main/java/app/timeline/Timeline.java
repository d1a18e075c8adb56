/*
 * Holds mutable timeline state: a cursor, a dirty flag, a total duration and a list of ranges.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.List;

public final class Timeline {

    public             int             cursor;
    public             boolean         dirty;
    public             long            totalDuration;
    public final       List<TimeRange> ranges = new ArrayList<>();

    /**
     * The name argument is not stored.
     */
    public Timeline(String name) {
    }
}
