/*
 * Holds the type list of 1 and 2, and a copier for TimeRange.
 */
package app.timeline;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class TimeRangeUtils {

    public static final List<Integer> validTypes = CollectionsKt.listOf(new Integer[]{1, 2});

    /**
     * Rebuilds the range through the constructor so that type is derived again from sourceType,
     * then copies index. range must be non-null.
     */
    public static final TimeRange copyRange(TimeRange range) {
        TimeRange r = new TimeRange(range.sourceType, range.getStartTs(), range.getEndTs());
        r.index = range.index;
        return r;
    }
}
