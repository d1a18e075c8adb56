package tracing;

import android.util.Log;

/**
 * Writes a lifecycle stage of a component (e.g. "obiwan" / "lifecycle" / "onLaunchFinish") to the log.
 */
public final class StageLogger {
    public static final StageLogger INSTANCE = new StageLogger();

    private StageLogger() {
    }

    public void log(String component, String stage, String message) {
        Log.i(component, stage + "::" + message);
    }
}
