package com.velbeno.gifshow.util;

import android.app.Activity;

import com.velbeno.gifshow.api.log.IAppUsageTrackerPlugin;
import com.velbeno.utility.Handlers;

import java.util.concurrent.TimeUnit;

import app.usage.AfterLaunchRunnable;
import app.usage.AppUsageCollector;
import app.usage.AppUsageTracker;
import app.usage.TimerErrorConsumer;
import app.usage.TimerTickConsumer;
import io.reactivex.Observable;

/**
 * The app-usage tracker the activity context tells of foreground and background switches: while
 * in the foreground it sends a heartbeat every 90 s (the event's upload frequency), on a switch to
 * the background one with the time since the last, and once after the launch has finished.
 */
public class AppUsageTrackerPluginImpl implements IAppUsageTrackerPlugin {
    /** Milliseconds between two heartbeats in the foreground. */
    public static final long HEARTBEAT_INTERVAL_MS = 90000L;

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onForeground() {
        if (!(Boolean) AppUsageTracker.lazyValue.getValue()) {
            return;
        }
        stopTimer();
        AppUsageTracker.timerDisposable = Observable.interval(HEARTBEAT_INTERVAL_MS, HEARTBEAT_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribe(TimerTickConsumer.INSTANCE, TimerErrorConsumer.INSTANCE);
    }

    @Override
    public void onBackground() {
        stopTimer();
        if (AppUsageTracker.afterLaunchTask != null) {
            Handlers.mainHandler.removeCallbacks(AppUsageTracker.afterLaunchTask);
            AppUsageTracker.afterLaunchTask = null;
        }
        AppUsageTracker.INSTANCE.reportAppUsage("switch_background", null);
    }

    @Override
    public void sendLog(Activity activity, String event) {
        AppUsageCollector.SingletonHolder.INSTANCE.logAppUsage(activity, event);
    }

    @Override
    public void scheduleLaunchFinish() {
        AppUsageTracker.afterLaunchTask = AfterLaunchRunnable.INSTANCE;
        Handlers.mainHandler.post(AfterLaunchRunnable.INSTANCE);
    }

    private static void stopTimer() {
        if (AppUsageTracker.timerDisposable != null) {
            AppUsageTracker.timerDisposable.dispose();
            AppUsageTracker.timerDisposable = null;
        }
    }
}
