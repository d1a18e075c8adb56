package tx;

import java.util.List;

/**
 * The frames recorded for a window: how many in all, where the ring buffer stands, and the
 * durations kept.
 */
public class WindowFrameReport {
    public int totalCount;
    public int bufferIndex;
    public List<WindowFrameDuration> data;
}
