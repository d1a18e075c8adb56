/*
 * Forwards Android activity lifecycle callbacks to the shared LogManager2 held in
 * LogManagerHolder. Each override passes only the activity, so the manager can follow pages as
 * they are created, started, stopped and torn down.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.os.Bundle;

import lifecycle.ActivityLifecycleCallback;

public class ActivityLogCallbacks extends ActivityLifecycleCallback {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The saved-state Bundle is dropped here, so the manager sees only the activity.
        LogManagerHolder.logManager.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogManagerHolder.logManager.onActivityStarted(activity);
    }

    @Override
    public void onActivityFinishing(Activity activity) {
        LogManagerHolder.logManager.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogManagerHolder.logManager.onActivityStopped(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogManagerHolder.logManager.onActivityDestroyed(activity);
    }
}
