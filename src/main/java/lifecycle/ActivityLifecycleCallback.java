package lifecycle;

import android.app.Activity;

/**
 * Activity lifecycle callbacks that also hear when an activity starts finishing, before it is
 * destroyed.
 */
public abstract class ActivityLifecycleCallback extends ActivityCallbacks {

    public void onActivityFinishing(Activity activity) {
    }
}
