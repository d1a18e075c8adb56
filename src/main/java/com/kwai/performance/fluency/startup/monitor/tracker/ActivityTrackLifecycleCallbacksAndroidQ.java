/*
 * Relays activity lifecycle events from the Application callback list to a FrameworkTracker, using
 * the pre and post callback methods that ActivityLifecycleCallbacks gained in Android Q (API 29).
 * Each relaying callback calls exactly one tracker method with the same activity, plus the bundle
 * where there is one. Of the plain callbacks only onActivityCreated is relayed; the rest are
 * empty.
 */
package com.kwai.performance.fluency.startup.monitor.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Package-private and final, so it can only be built inside this package; its methods run only
 * after an instance is registered with an Application.
 */
final class ActivityTrackLifecycleCallbacksAndroidQ implements Application.ActivityLifecycleCallbacks {

    /**
     * The single tracker every relayed callback writes to; set once in the constructor and never
     * swapped.
     */
    private final FrameworkTracker mTracker;

    public ActivityTrackLifecycleCallbacksAndroidQ(FrameworkTracker mTracker) {
        this.mTracker = mTracker;
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        // The super call reaches the interface's empty default method, so calling it before the
        // tracker has no effect on what the tracker receives.
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
        this.mTracker.onActivityPreStarted$com_kwai_performance_fluency_startup_monitor(activity);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
        this.mTracker.onActivityPostStarted$com_kwai_performance_fluency_startup_monitor(activity);
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
        this.mTracker.onActivityPreResumed$com_kwai_performance_fluency_startup_monitor(activity);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
        this.mTracker.onActivityPostResumed$com_kwai_performance_fluency_startup_monitor(activity);
    }

    /**
     * Relayed alongside the pre and post variants, so one creation reaches the tracker three
     * times: pre-created, created, then post-created.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.mTracker.onActivityCreated$com_kwai_performance_fluency_startup_monitor(activity, bundle);
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        this.mTracker.onActivityPreCreated$com_kwai_performance_fluency_startup_monitor(activity, bundle);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle bundle) {
        this.mTracker.onActivityPostCreated$com_kwai_performance_fluency_startup_monitor(activity, bundle);
    }

    /**
     * Only the post-destroy step is relayed; the plain onActivityDestroyed below stays empty.
     */
    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
        this.mTracker.onActivityPostDestroyed$com_kwai_performance_fluency_startup_monitor(activity);
    }

    /**
     * The plain start and resume callbacks stay empty because their pre and post pairs above
     * already report those steps; pause, stop and save are not tracked at all.
     */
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
    public void onActivitySaveInstanceState(final Activity activity, Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
