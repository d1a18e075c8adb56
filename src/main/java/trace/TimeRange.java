package trace;

/**
 * The span a flushed buffer covers: the first record's time, how long until the flush, and how
 * many records were written since the last flush.
 */
public class TimeRange {
    public long start;
    public long duration;
    public long seq;
}
