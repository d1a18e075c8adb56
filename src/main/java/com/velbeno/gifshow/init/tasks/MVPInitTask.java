package com.velbeno.gifshow.init.tasks;

import com.velbeno.utility.singleton.Singleton;

import app.device.DeviceInfo2;
import presenter.DefaultPresenterFactory;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

/**
 * When debugEnabled is true, posts MVPInitRunnable to the UI thread through TaskScheduler and
 * assigns a DefaultPresenterFactory to com.airbnb.lottie.d.u0. Otherwise nothing happens.
 */
public final class MVPInitTask extends BaseInitTask {
    public static final MVPInitTask INSTANCE = new MVPInitTask();

    @Override
    public String getTaskName() {
        return "MVPInitTask";
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public void onApplicationAttachBaseContext() {
        if (!DeviceInfo2.debugEnabled) {
            return;
        }
        Singleton.get(TaskScheduler.class).postUiTask(MVPInitRunnable.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "MVPInitTask", "init"));
        // The assignment comes right after posting, so it can happen before MVPInitRunnable has
        // run on the UI thread.
        com.airbnb.lottie.d.u0 = new DefaultPresenterFactory();
    }
}
