package com.velbeno.gifshow.init.tasks;

import scheduling.BackgroundExecutors;

/**
 * Submits CrashReporterUserIdRunnable to BackgroundExecutors.DEFAULT. p() returns true outright
 * instead of doing the DetachedTask check, so the task is always anchored to MAIN.
 */
public final class CrashReporterInitTask extends BaseInitTask {
    public static final CrashReporterInitTask INSTANCE = new CrashReporterInitTask();

    @Override
    public String getTaskName() {
        return "CrashReporterInitTask";
    }

    @Override
    public boolean p() {
        return true;
    }

    @Override
    public void onApplicationAttachBaseContext() {
        BackgroundExecutors.DEFAULT.submit(CrashReporterUserIdRunnable.INSTANCE);
    }
}
