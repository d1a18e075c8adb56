/*
 * Reports an app-usage heartbeat with the trigger "after_launch", since mask 2 leaves bit 0 clear,
 * then clears the tracker's pending after-launch task.
 */
package app.usage;

public final class AfterLaunchRunnable implements Runnable {
    public static final AfterLaunchRunnable INSTANCE = new AfterLaunchRunnable();

    @Override
    public final void run() {
        AppUsageTracker.reportTrigger(AppUsageTracker.INSTANCE, "after_launch", null, 2);
        AppUsageTracker.afterLaunchTask = null;
    }
}
