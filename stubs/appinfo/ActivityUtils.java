// Stand-in for the maker's APM library's activity helpers (com.kwai.performance.monitor.base, not served here): the app's top activity and whether it is in the foreground.
package appinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import core.MonitorHelpersKt;

/**
 * Reads the activity that was resumed last and the process's lifecycle.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isAppForeground(Context context) {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static Activity getTopActivity(Context context) {
        return MonitorHelpersKt.getTopActivity((Application) context.getApplicationContext());
    }
}
