package metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-up metrics waiting to be reported; flush hands them on and empties the buffer.
 */
public final class Metrics {
    public static final Metrics INSTANCE = new Metrics();
    private final List<String> mPending = new ArrayList<>();
    private final List<String> mReported = new ArrayList<>();

    private Metrics() {
    }

    public synchronized void add(String metric) {
        mPending.add(metric);
    }

    public synchronized void flush() {
        mReported.addAll(mPending);
        mPending.clear();
    }
}
