/*
 * Task that reschedules uploading for a transport context with the attempt number raised by one,
 * so attempt 2 becomes attempt 3. Always returns null.
 */
package scheduling;

import media.MediaPeriodInfo;

import sync.TaskQueue;

/**
 * 重试请求
 */
public final class RetryTask implements TaskQueue.Task2 {
    public final EventStore store;
    public final MediaPeriodInfo transportContext;
    public final int attemptNumber;

    public RetryTask(EventStore store, MediaPeriodInfo transportContext, int attemptNumber) {
        this.store = store;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        this.store.scheduler.schedule(this.transportContext, this.attemptNumber + 1);
        return null;
    }
}
