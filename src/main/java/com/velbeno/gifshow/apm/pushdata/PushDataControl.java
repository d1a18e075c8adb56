/*
 * A push-data plugin that both starts periodic cleaning and runs on-demand clean requests, each
 * gated by a preference switch that defaults to on. `init` and `cleanData` check the switch and
 * then move their work onto `TaskExecutor`. The timer lives in the `PushDataScheduler` singleton.
 * A clean request's outcome is gathered into a `CleanResult` and always reported to the
 * `PushDataCleaner` singleton, even when the request fails.
 */
package com.velbeno.gifshow.apm.pushdata;

import ay.RequestHostInfo;

import b6.RequestExecutor;

import b90.StabilityConfig;

import com.velbeno.gifshow.api.data.PushDataPlugin;

import app.device.AppContext;

import java.util.Timer;

import abtest.PushDataHelper;

import kh.TaskExecutor;

import m1.CleanResultCallback;

import okhttp3.Response;

import yx.PushDataCleanTask;
import yx.PushDataCleaner;
import yx.PushDataResponseHandler;
import yx.PushDataScheduler;

public class PushDataControl implements PushDataPlugin {
    @Override
    public void init() {
        // The key is registered before the switch is read. A missing preference counts as enabled.
        PushDataHelper.keys.add("PushDataMainSwitch");
        if (!PushDataHelper.preferences.getBoolean("pushDataMainSwitch", true)) {
            return;
        }
        TaskExecutor.execute(PushDataControl::initCleanTimer);
    }

    private static void initCleanTimer() {
        PushDataScheduler pushDataScheduler = PushDataScheduler.Holder.INSTANCE;
        pushDataScheduler.setMode(2);
        pushDataScheduler.running = false;
        // The null check sits inside the lock, so repeated calls from `init` and `startCleanTimer`
        // keep the first timer rather than creating another.
        synchronized (pushDataScheduler) {
            try {
                if (pushDataScheduler.timer == null) {
                    Timer timer = new Timer("push_clean_init_timer");
                    pushDataScheduler.timer = timer;
                    // The first run comes one interval after scheduling, then repeats every
                    // interval.
                    timer.schedule(new PushDataCleanTask(pushDataScheduler), PushDataHelper.getPushDataTimerInterval(), PushDataHelper.getPushDataTimerInterval());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void cleanData(int cleanType) {
        PushDataHelper.keys.add("PushDataMainSwitch");
        if (!PushDataHelper.preferences.getBoolean("pushDataMainSwitch", true)) {
            return;
        }
        TaskExecutor.execute(() -> cleanPushData(cleanType));
    }

    private static void cleanPushData(int cleanType) {
        PushDataCleaner pushDataCleaner = PushDataCleaner.Holder.INSTANCE;
        // Skip when a clean request is already in flight
        if (!pushDataCleaner.cleaning) {
            pushDataCleaner.cleaning = true;
            StabilityConfig stabilityConfig = StabilityConfig.INSTANCE;
            // The result is created before the request, so the `finally` block always has one to
            // report, whatever happens.
            PushDataCleaner.CleanResult result = pushDataCleaner.new CleanResult();
            try {
                Response response = RequestExecutor.execute(new RequestHostInfo(false), "PushDataClean");
                if (response != null && response.isSuccessful()) {
                    result.requestSuccess = true;
                    // The callback wraps the same result object that is reported in `finally`.
                    PushDataResponseHandler.handle(response, AppContext.get(), new CleanResultCallback(result));
                }
            } catch (Exception e) {
                result.requestSuccess = false;
                result.parseSuccess = false;
                e.printStackTrace();
            } finally {
                // The flag is cleared before the callback, so a clean started from inside
                // `onCleanFinished` is not skipped as already in flight.
                pushDataCleaner.cleaning = false;
                pushDataCleaner.onCleanFinished(cleanType, result);
            }
        }
    }

    /**
     * This runs the timer setup on the caller's thread and skips the main-switch check that `init`
     * applies.
     */
    public static void startCleanTimer() {
        initCleanTimer();
    }
}
