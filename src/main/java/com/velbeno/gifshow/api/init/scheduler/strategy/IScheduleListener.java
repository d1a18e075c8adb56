package com.velbeno.gifshow.api.init.scheduler.strategy;

import app.scheduler.ScheduledTask;

/**
 * Told of each scheduled task of a start-up stage: queued, about to run, run, and queued again.
 */
public interface IScheduleListener {
    void scheduleOneTask(boolean uiTask, ScheduledTask task);

    void preExecutedOneTask(ScheduledTask task);

    void postExecutedOneTask(ScheduledTask task);

    void circulationOneTask(ScheduledTask task);
}
