// Stand-in for the maker's APM library's event logger (com.kwai.performance.monitor.base, not served here): a monitor's custom event goes to the host's logger.
package monitorlog;

import android.util.Log;

import bp.AppContext;

/**
 * Hands a monitor's custom event to the logger the host configured the APM library with; before
 * that, the event is only written to the log.
 */
public final class MonitorLogger {
    private MonitorLogger() {
    }

    public static void logEvent(String key, String value) {
        AppContext context = AppContext.instance;
        if (context != null && context.getConfig() != null && context.getConfig().logger != null) {
            context.getConfig().logger.logCustomEvent(key, value, false);
        } else {
            Log.i("MonitorLogger", key + ": " + value);
        }
    }
}
