/*
 * Turns the platform's single lifecycle callback per stage into the tracker's Pre, main and Post
 * phase calls. Each callback reports its own stage's Pre phase and the previous stage's Post
 * phase, so one launch gives PreCreated, Created, PostCreated, PreStarted, PostStarted,
 * PreResumed, then PostResumed from a main-looper post. The bundle from onActivityCreated is kept
 * in a field for the later PostCreated call.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description: Used for recording Activity lifecycle
 * 用于记录 Activity 生命周期的钩子
 */
public final class ActivityLifecycleHook implements Application.ActivityLifecycleCallbacks {

    @Override public void onActivitySaveInstanceState(
        @NonNull Activity activity, @NonNull Bundle outState
    ) {
    }

    public final FrameworkTracker tracker;

    /** Set when the hooked instrumentation can't be used, so the original one stays in place. */
    public boolean invalidInstrumentation;

    public ActivityLifecycleHook(FrameworkTracker tracker) {
        this.tracker = tracker;
    }

    @Override public void onActivityCreated(
        @NonNull final Activity activity,
        @Nullable
        Bundle savedState) {
        // Only ever set to true in this class.
        activityCreated = true;
        tracker.onActivityPreCreated$com_kwai_performance_fluency_startup_monitor(activity,
            savedState);
        tracker.onActivityCreated$com_kwai_performance_fluency_startup_monitor(activity, savedState);
        // Stored after the tracker calls so onActivityStarted can pass it on; with several
        // activities it holds the most recently created one's bundle, possibly null.
        this.savedState = savedState;
    }

    public boolean activityCreated;
    public Bundle savedState;

    @Override public void onActivityStarted(
        @NonNull Activity activity) {
        // 上一阶段的 Post 回调在下一阶段回调到来时补发
        tracker.onActivityPostCreated$com_kwai_performance_fluency_startup_monitor(activity,
            savedState);
        tracker.onActivityPreStarted$com_kwai_performance_fluency_startup_monitor(activity);
    }

    @Override public void onActivityResumed(
        @NonNull final Activity activity) {
        tracker.onActivityPostStarted$com_kwai_performance_fluency_startup_monitor(activity);
        tracker.onActivityPreResumed$com_kwai_performance_fluency_startup_monitor(activity);
        // Posted to the main looper so PostResumed is reported after the resume finishes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            @Override public void run() {
                tracker.onActivityPostResumed$com_kwai_performance_fluency_startup_monitor(
                    activity);
            }
        });
    }

    /**
     * Pause and stop phases are not forwarded to the tracker.
     */
    @Override public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override public void onActivityDestroyed(@NonNull Activity activity) {
        // Only the Post phase of destroy is reported; there is no PreDestroyed call.
        tracker.onActivityPostDestroyed$com_kwai_performance_fluency_startup_monitor(activity);
    }
}
