package com.kwai.performance.fluency.startup.monitor.tracker;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.kwai.performance.fluency.startup.monitor.tracker.base.Tracker;

import core.MonitorHelpersKt;

/**
 * Records when the first activity of a launch passes its framework stages (create, start,
 * resume); the startup log reads them under the FIRST_ACTIVITY_* keys. Only the first activity
 * counts: a key already tracked is kept.
 */
public final class FrameworkTracker extends Tracker {

    public static final FrameworkTracker INSTANCE = new FrameworkTracker();

    private boolean track(String key) {
        return trackTime(key, SystemClock.elapsedRealtime(), null, false);
    }

    /**
     * Follows the first activity's stages: from Android Q through the activities' pre/post
     * callbacks, before it through the hooked instrumentation.
     */
    @Override
    public void onApplicationPreCreate() {
        super.onApplicationPreCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MonitorHelpersKt.getApplication().registerActivityLifecycleCallbacks(new ActivityTrackLifecycleCallbacksAndroidQ(this));
        } else {
            new LifecycleMonitorRegistrar(this, new ActivityLifecycleHook(this)).invoke();
        }
    }

    public void onActivityPreCreated$com_kwai_performance_fluency_startup_monitor(Activity activity, Bundle savedState) {
        track("FIRST_ACTIVITY_PRE_CREATE");
    }

    public void onActivityCreated$com_kwai_performance_fluency_startup_monitor(Activity activity, Bundle savedState) {
    }

    public void onActivityPostCreated$com_kwai_performance_fluency_startup_monitor(Activity activity, Bundle savedState) {
        track("FIRST_ACTIVITY_POST_CREATE");
    }

    public void onActivityPreStarted$com_kwai_performance_fluency_startup_monitor(Activity activity) {
        track("FIRST_ACTIVITY_PRE_START");
    }

    public void onActivityPostStarted$com_kwai_performance_fluency_startup_monitor(Activity activity) {
        track("FIRST_ACTIVITY_POST_START");
    }

    public void onActivityPreResumed$com_kwai_performance_fluency_startup_monitor(Activity activity) {
        track("FIRST_ACTIVITY_PRE_RESUME");
    }

    public void onActivityPostResumed$com_kwai_performance_fluency_startup_monitor(Activity activity) {
        track("FIRST_ACTIVITY_POST_RESUME");
    }

    public void onActivityPostDestroyed$com_kwai_performance_fluency_startup_monitor(Activity activity) {
    }
}
