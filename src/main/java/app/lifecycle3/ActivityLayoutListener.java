/*
 * Keeps the shared layout-change listener from LayoutChangeHelper attached to the decor view of
 * each created activity and stores that activity in a soft reference, detaching the listener again
 * when an activity is destroyed.
 */
package app.lifecycle3;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.velbeno.utility.LayoutChangeHelper;

import java.lang.ref.SoftReference;

import lifecycle.ActivityCallbacks;

public final class ActivityLayoutListener extends ActivityCallbacks {
    @Override
    public void onActivityDestroyed(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().removeOnLayoutChangeListener(LayoutChangeHelper.layoutChangeListener);
        SoftReference<Activity> softReference = LayoutChangeHelper.activityRef;
        // The shared reference is cleared only while it still points at the activity being
        // destroyed, because a later-created activity may already have replaced it.
        if (softReference != null && softReference.get() == activity) {
            softReference.clear();
            LayoutChangeHelper.activityRef = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            LayoutChangeHelper.activityRef = new SoftReference<>(activity);
            activity.getWindow().getDecorView().addOnLayoutChangeListener(LayoutChangeHelper.layoutChangeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
