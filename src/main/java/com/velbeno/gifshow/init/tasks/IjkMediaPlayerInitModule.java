/*
 * Synchronous startup task that runs only when DeviceInfo2.debugEnabled is set. It registers
 * itself on the event bus, posts the player traffic DeferredTask as a work task, then marks
 * initFinished and wakes any thread waiting on it. Once registered, each AbConfigLoadedEvent
 * writes the current abandon-player-log switch value into the AB-test preferences.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;

import com.velbeno.gifshow.events.AbConfigLoadedEvent;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import eventhelper.EventBusHelper;
import launch.BaseLaunchTask;
import launchtasks.LaunchTasks;
import playertraffic.DeferredTask;
import prefs.PrefsWriter;
import app.switches2.SwitchConfig;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IjkMediaPlayerInitModule extends BaseInitTask {
    /**
     * The flag is set before notifyAll runs under the flag's own monitor. A waiter that rechecks
     * the flag inside that monitor before waiting therefore cannot miss the wake-up.
     */
    public static final AtomicBoolean initFinished = new AtomicBoolean(false);
    public static final String[] NATIVE_LIBS = {"c++_shared", "aegon", "hodor"};

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        List<BaseLaunchTask> dependencies = new ArrayList<>();
        dependencies.add(LaunchTasks.BASE_TASK);
        return dependencies;
    }

    @Override
    public String getName() {
        return "IjkMediaPlayerInitModule";
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void execute() {
        Context appContext = AppContextHolder.appContext;
        if (DeviceInfo2.debugEnabled) {
            // Registration comes first, so AB-config events posted from this point on reach
            // onEvent.
            EventBusHelper.register(this);
            DeferredTask task = DeferredTask.INSTANCE;
            Singleton.get(TaskScheduler.class).postWorkTask(task, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.VIDEO_PLATFORM, "IjkMediaPlayerInitModule", "PlayerTrafficListenerCenter"));
            initFinished.set(true);
            synchronized (initFinished) {
                initFinished.notifyAll();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AbConfigLoadedEvent abConfigLoadedEvent) {
        // The switch value is read on the posting thread, and both branches write it to
        // preferences. With caching on, any cached entry for the key is also removed, so the cache
        // no longer holds the old value.
        boolean abandonLog = SwitchConfig.abandonLogSupplier.get().booleanValue();
        if (AbTestConfig.cacheEnabled) {
            PrefsWriter.putBoolean(AbTestConfig.preferences, "abandon_player_log", abandonLog);
            ConcurrentHashMap cache = AbTestConfig.cache;
            if (cache.get("abandon_player_log") != null) {
                cache.remove("abandon_player_log");
            }
        } else {
            PrefsWriter.putBoolean(AbTestConfig.preferences, "abandon_player_log", abandonLog);
        }
    }
}
