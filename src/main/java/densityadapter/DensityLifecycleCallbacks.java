/*
 * Activity lifecycle listener that, for each activity being created, passes it to a
 * DensityActivityTracker, which writes DensityAdapter's target density into that activity's
 * resources; every other callback does nothing.
 */
package densityadapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands each created activity to the tracker, which adapts its density.
 */
public final class DensityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final DensityActivityTracker mTracker;

    public DensityLifecycleCallbacks(DensityActivityTracker tracker) {
        mTracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Nothing changes here while adaptation is disabled or the target density already equals
        // the system's, because apply returns first.
        mTracker.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
