package com.velbeno.gifshow.init.tasks;

import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

/**
 * When debugEnabled is true, posts KwaiRouterInitRunnable to the UI thread through the
 * TaskScheduler singleton. The trace name is built from the FOUNDATION group and three name parts.
 * Priority and dependencies are the base ones.
 */
public final class KwaiRouterInitTask extends BaseInitTask {
    public static final KwaiRouterInitTask INSTANCE = new KwaiRouterInitTask();

    @Override
    public void onApplicationAttachBaseContext() {
        if (!DeviceInfo2.debugEnabled) {
            return;
        }
        Singleton.get(TaskScheduler.class).postUiTask(KwaiRouterInitRunnable.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "KwaiRouterInitTask", "UriMatcher", "loadClass"));
    }

    @Override
    public String getTaskName() {
        return "KwaiRouterInitTask";
    }
}
