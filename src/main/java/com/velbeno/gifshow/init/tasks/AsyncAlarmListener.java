/*
 * Forwards each work item reported to this alarm listener to the shared scheduler's async handler
 * through MessageUtils.dispatch.
 */
package com.velbeno.gifshow.init.tasks;

import asyncschedule.AsyncScheduleManager;
import asyncschedule.MessageUtils;

public final class AsyncAlarmListener implements androidx.work.impl.background.systemalarm.AlarmListenerHolder.Listener {
    public final AsyncScheduleManager scheduler;

    @Override
    public final void a(androidx.work.impl.background.systemalarm.WorkItem workItem) {
        MessageUtils.dispatch(workItem, this.scheduler.asyncHandler);
    }

    public AsyncAlarmListener(AsyncScheduleManager scheduler) {
        this.scheduler = scheduler;
    }
}
