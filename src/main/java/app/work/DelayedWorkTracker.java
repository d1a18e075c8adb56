/*
 * Holds the scheduler and clock passed in and a HashMap from strings to runnables that starts
 * empty; DelayedWorkRunnable reaches the scheduler through this object's field.
 */
package app.work;

import java.util.HashMap;
import java.util.Map;

import s3.j;
import app.work.c_2;

public class DelayedWorkTracker {
    public static final String TAG = j.b("DelayedWorkTracker");
    public final t3.a_2 clock;
    public final c_2 scheduler;
    public final Map<String, Runnable> scheduledRunnables;

    public DelayedWorkTracker(c_2 scheduler, t3.a_2 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledRunnables = new HashMap();
    }
}
