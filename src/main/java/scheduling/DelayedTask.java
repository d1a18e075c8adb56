/*
 * Task that postpones the next call for a transport context to the store clock's current time plus
 * delayMs. For example, time 2000 and delay 300 store 2300. Always returns null.
 */
package scheduling;

import media.MediaPeriodInfo;

import sync.TaskQueue;

/**
 * 延时任务
 */
public final class DelayedTask implements TaskQueue.Task2 {
    public final EventStore store;
    public final MediaPeriodInfo transportContext;
    public final long delayMs;

    public DelayedTask(EventStore store, MediaPeriodInfo transportContext, long delayMs) {
        this.store = store;
        this.transportContext = transportContext;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        EventStore store = this.store;
        MediaPeriodInfo transportContext = this.transportContext;
        long delayMs = this.delayMs;
        store.database.setNextCallTime(transportContext, store.clock.getTime() + delayMs);
        return null;
    }
}
