package modules;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity shown last; weak, so a destroyed activity is not kept.
 */
public final class ActivityHolder {
    public static volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ActivityHolder() {
    }
}
