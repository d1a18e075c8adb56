/*
 * Cleans push data when a stored main switch allows it, which it does when unset, doing the work
 * on TaskExecutor. init arms a repeating CleanTimerTask on the shared PushDataCleanManager, whose
 * timer field is set once under that object's lock, so later calls add no second timer. cleanData
 * fetches a "PushDataClean" response, passes it to DiskCleaner with a callback that fills a
 * CleanResult, then reports that result through PushDataReporter, using its running flag to skip a
 * clean while one is under way.
 */
package com.velbeno.gifshow.apm.pushdata;

import app.maintenance.HostConfig;

import app.net.ApiClient;

import b90.StabilityConfig;

import com.velbeno.gifshow.api.data.PushDataPlugin;

import com.velbeno.utility.AppContextHolder;

import java.util.Timer;

import abtest.PushDataHelper;

import executor.TaskExecutor;

import callbacks.CleanCallbackImpl;

import okhttp3.Response;

import app.cleanup3.CleanTimerTask;
import app.cleanup3.DiskCleaner;
import app.cleanup3.PushDataCleanManager;
import app.cleanup3.PushDataReporter;

public class PushDataControl implements PushDataPlugin {
    @Override
    public void init() {
        PushDataHelper.keys.add("PushDataMainSwitch");
        // The preference defaults to true, so a missing value counts as enabled.
        if (!PushDataHelper.preferences.getBoolean("pushDataMainSwitch", true)) {
            return;
        }
        TaskExecutor.execute(PushDataControl::initCleanTimer);
    }

    private static void initCleanTimer() {
        PushDataCleanManager pushDataScheduler = PushDataCleanManager.Holder.instance;
        pushDataScheduler.setMode(2);
        pushDataScheduler.running = false;
        synchronized (pushDataScheduler) {
            try {
                // A null check under the lock makes a second call, such as through
                // startCleanTimer, keep the existing timer.
                if (pushDataScheduler.timer == null) {
                    Timer timer = new Timer("push_clean_init_timer");
                    pushDataScheduler.timer = timer;
                    // The same interval is used for the first delay and the period.
                    timer.schedule(new CleanTimerTask(pushDataScheduler), PushDataHelper.getPushDataTimerInterval(), PushDataHelper.getPushDataTimerInterval());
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
        PushDataReporter pushDataCleaner = PushDataReporter.Holder.instance;
        // Skip when a clean request is already in flight
        if (!pushDataCleaner.running) {
            pushDataCleaner.running = true;
            StabilityConfig stabilityConfig = StabilityConfig.INSTANCE;
            // requestSuccess is set true only for a successful response; executeClean is filled by
            // the callback.
            PushDataReporter.CleanResult result = pushDataCleaner.new CleanResult();
            try (Response response = ApiClient.buildRequest(new HostConfig(false), "PushDataClean")) {
                if (response != null && response.isSuccessful()) {
                    result.requestSuccess = true;
                    DiskCleaner.cleanByResponse(response, AppContextHolder.appContext, new CleanCallbackImpl(result));
                }
            } catch (Exception e) {
                // Any failure in the request or the disk clean marks both steps as not done.
                result.requestSuccess = false;
                result.executeClean = false;
                e.printStackTrace();
            } finally {
                // The flag is cleared and the result reported on every path, so each started clean
                // is reported once.
                pushDataCleaner.running = false;
                pushDataCleaner.reportClean(cleanType, result);
            }
        }
    }

    /**
     * Unlike init, this does not check the main switch.
     */
    public static void startCleanTimer() {
        initCleanTimer();
    }
}
