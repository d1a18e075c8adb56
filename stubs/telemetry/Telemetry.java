// Stand-in for the maker's logger telemetry (telemetry, not served): the tracer's own problems go to logcat.
package telemetry;

import android.util.Log;

/**
 * Where the log tracer reports its own failures.
 */
public final class Telemetry {
    private Telemetry() {
    }

    public static class Reporter {
        public static final Reporter instance = new Reporter();

        public void report(String error) {
            Log.w("Telemetry", error);
        }
    }
}
