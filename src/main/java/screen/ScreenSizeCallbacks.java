package screen;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.util7.DisplayUtils;

/**
 * Measures the screen again as each activity is made, with that activity's configuration, so the
 * cached screen sizes follow a resized or rotated screen.
 */
public final class ScreenSizeCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DisplayUtils.refreshScreenInfo(activity.getResources().getConfiguration());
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
