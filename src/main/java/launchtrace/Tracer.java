package launchtrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers launch trace sections and hands them to the trace log on flush.
 */
public final class Tracer {
    public static final Tracer INSTANCE = new Tracer();
    private final List<String> mBuffered = new ArrayList<>();
    private final List<String> mFlushed = new ArrayList<>();

    private Tracer() {
    }

    public synchronized void trace(String section) {
        mBuffered.add(section);
    }

    public synchronized void flush() {
        mFlushed.addAll(mBuffered);
        mBuffered.clear();
    }
}
