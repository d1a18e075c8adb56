package monitor;

import android.os.SystemClock;

/**
 * Marks when the app's start-up monitoring began (the folder set-up task starts it once the crash
 * guard is in place); later calls keep the first start.
 */
public final class StartupMonitor {
    public static final StartupMonitor monitor = new StartupMonitor();

    private volatile long mStartTime = -1L;

    public void start() {
        if (mStartTime < 0L) {
            mStartTime = SystemClock.elapsedRealtime();
        }
    }

    public boolean isStarted() {
        return mStartTime >= 0L;
    }
}
