/*
 * When DeviceInfo2.debugEnabled is set, requests location once on a worker task after a foreground
 * transition, and disposes an outstanding request when the app goes to the background.
 * onForeground sets locationRequested before posting, subscribeLocation stores the subscription in
 * locationDisposable, and onBackground disposes it and clears the flag so the next foreground can
 * request again.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;

import com.velbeno.gifshow.init.utils.MergedHelpers;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;

import app.launch2.BaseInitModule;

import app.game.ui.DelayedTaskRunnable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import listener.DisposableListener;

public class MapPluginInitModule extends BaseInitModule {

    public boolean locationRequested;
    public Disposable locationDisposable;

    @Override
    public void onForeground() {
        if (!locationRequested && DeviceInfo2.debugEnabled) {
            locationRequested = true;
            Singleton.get(TaskScheduler.class).postWorkTask(new DelayedTaskRunnable(this, 5), ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "MapPluginInitModule", "requestLocation"));
        }
    }

    @Override
    public void onBackground() {
        if (locationDisposable != null) {
            // The flag is cleared only when a live subscription is disposed. If the request has
            // already finished, locationRequested stays true and later foregrounds post no new
            // request.
            if (!locationDisposable.isDisposed()) {
                locationDisposable.dispose();
                locationRequested = false;
            }
            locationDisposable = null;
        }
    }

    public static void subscribeLocation(final MapPluginInitModule mapPluginInitModule, final Context context) {
        // Both consumers are empty, so results and errors are dropped, and only the Disposable is
        // kept for onBackground.
        mapPluginInitModule.locationDisposable = MergedHelpers.fetchWithTimeout(context, new DisposableListener() {
            @Override
            public void onDisposable(Disposable disposable) {
            }
        }).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }
}
