/*
 * Registered as lifecycle callbacks, it points ActivityHolder.currentActivity at each activity as
 * it is created and again as it resumes, so going back to an older activity makes that one
 * current; the other stages change nothing.
 */
package modules;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps ActivityHolder.currentActivity on the activity created or resumed last.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityHolder.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityHolder.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the holder only when the destroyed activity is the one it holds, so destroying a
        // background activity leaves the current one in place.
        if (ActivityHolder.currentActivity.get() == activity) {
            ActivityHolder.currentActivity = new WeakReference<>(null);
        }
    }
}
