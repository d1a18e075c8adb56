package timing;

import android.os.SystemClock;

/**
 * Logs a named start-up time point (milliseconds since boot) into StartupTimeCache; the interval
 * counts as reported afterwards.
 */
public final class TimingLogger {

    private TimingLogger() {
    }

    public static void log(String name) {
        StartupTimeCache.timestamps.put(name, SystemClock.elapsedRealtime());
        TimingTracker.reported = true;
    }
}
