package realtime;

import android.os.Handler;
import android.os.Looper;

/**
 * Flushes the real-time log at a fixed interval once started, while enabled.
 */
public final class TimeIntervalLogger {
    /** The interval between two timed flushes. */
    public static final long INTERVAL_MS = 60_000L;
    public static volatile boolean enabled;
    private static Handler sHandler;

    private static final Runnable FLUSH = new Runnable() {
        @Override
        public void run() {
            if (!enabled) {
                return;
            }
            RealTimeLog.flush("TIME_INTERVAL");
            sHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    private TimeIntervalLogger() {
    }

    public static synchronized void start() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        sHandler.removeCallbacks(FLUSH);
        sHandler.postDelayed(FLUSH, INTERVAL_MS);
    }
}
