package tx;

/**
 * The stage durations of one window frame (nanoseconds), with the activity it was drawn for and
 * the frames it dropped.
 */
public class WindowFrameDuration {
    public long currentNanos;
    public long unknownDelay;
    public long inputHandling;
    public long animation;
    public long layoutMeasure;
    public long draw;
    public long sync;
    public String activityName;
    public int dropCnt;
    public long intentVsync;
    public long deadLine;
    public long gpu;
    public long swapBuffer;
    public long commandIssue;
    public long[] innerData;
}
