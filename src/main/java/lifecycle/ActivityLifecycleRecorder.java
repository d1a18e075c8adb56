/*
 * Forwards four activity lifecycle events, created, started, stopped and destroyed, to the shared
 * log manager, passing the activity alone. Callbacks not overridden here keep what
 * ActivityCallbacks does, and Holder supplies one shared instance.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.velbeno.gifshow.log.LogManagerHolder;

/**
 * Hands each activity's lifecycle to the log manager, which tracks the page stack from it.
 */
public final class ActivityLifecycleRecorder extends ActivityCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogManagerHolder.logManager.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogManagerHolder.logManager.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogManagerHolder.logManager.onActivityStopped(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManagerHolder.logManager.onActivityDestroyed(activity);
    }

    /**
     * The JVM builds INSTANCE when Holder is first used, not when the outer class loads.
     */
    public static final class Holder {
        public static final ActivityLifecycleRecorder INSTANCE = new ActivityLifecycleRecorder();
    }
}
