/*
 * Releases an activity's resources through ActivityUtils when it starts finishing, and again when
 * it is destroyed, where input method views are also cleared.
 */
package app.lifecycle5;

import android.app.Activity;

import com.velbeno.utility.ActivityUtils;

import lifecycle.ActivityLifecycleCallback;

public final class ActivityCleanupListener extends ActivityLifecycleCallback {
    @Override
    public void onActivityFinishing(Activity activity) {
        ActivityUtils.release(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any error from either cleanup call is swallowed, so a failure cannot escape the destroy
        // callback.
        try {
            ActivityUtils.release(activity);
            com.velbeno.gifshow.log.AppUtils.clearInputMethodViews(activity);
        } catch (Throwable ignored) {
        }
    }
}
