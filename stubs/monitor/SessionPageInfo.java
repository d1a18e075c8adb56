// Stand-in for the maker's APM library's debug switch (com.kwai.performance.monitor.base, not served here): whether monitors write their debug logs.
package monitor;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * The APM library's debug state: monitors write their readable debug logs in a debuggable build.
 */
public final class SessionPageInfo {
    private SessionPageInfo() {
    }

    public static boolean isDebugLogEnabled() {
        Application application = ActivityThread.currentApplication();
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
