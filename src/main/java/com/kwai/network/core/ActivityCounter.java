/*
 * Tracks how many activities are currently started, using the platform's activity lifecycle
 * callbacks, and keeps an inBackground flag in step with that count. Only onActivityStarted and
 * onActivityStopped change state; the other callbacks only null-check their arguments. When a stop
 * brings startedCount to zero or below while the app is still marked foreground, the flag flips
 * and onBackgroundCallback runs once, if one is set.
 */
package com.kwai.network.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCounter implements Application.ActivityLifecycleCallbacks {

    /**
     * Starts false, so the first time the count drops to zero is treated as going to the
     * background. It is cleared only when a start brings the count to exactly one.
     */
    public boolean inBackground;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onBackgroundCallback;

    public int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
        app.connection.Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
        if (startedCount == 1 && inBackground) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        app.connection.Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount--;
        // Because this fires only while inBackground is false, the callback runs once per trip to
        // the background. For example, a stop from 1 to 0 fires it, but a later stop from 0 to -1
        // does not.
        if (startedCount <= 0 && !inBackground) {
            inBackground = true;
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = onBackgroundCallback;
            if (callback == null) {
                return;
            }
            callback.invoke();
        }
    }
}
