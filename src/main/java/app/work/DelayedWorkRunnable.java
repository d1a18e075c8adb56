/*
 * Runnable that, when run, hands its stored work object to the tracker's scheduler through c; the
 * tracker and work are set at construction and never replaced.
 */
package app.work;

import b4.o_2;

import java.util.Objects;

import s3.j;

public class DelayedWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final o_2 work;

    public DelayedWorkRunnable(DelayedWorkTracker delayedWorkTracker, o_2 workSpec) {
        this.tracker = delayedWorkTracker;
        this.work = workSpec;
    }

    @Override // java.lang.Runnable
    public void run() {
        j logger = j.a();
        String tag = DelayedWorkTracker.TAG;
        // The formatted log message is not used.
        String.format("Scheduling work %s", this.work.a);
        // A null logger throws here, before the work reaches the scheduler.
        Objects.requireNonNull(logger);
        this.tracker.scheduler.c(this.work);
    }
}
