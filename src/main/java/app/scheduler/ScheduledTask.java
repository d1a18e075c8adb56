/*
 * Wraps a Runnable with a priority, a name, a creation timestamp and a shared RunState. That state
 * lets the task body run at most once, however many callers invoke run. compareTo orders tasks for
 * the priority queues.
 */
package app.scheduler;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public class ScheduledTask implements Runnable, Comparable{
    public final Runnable task;
    /**
     * The constructor always overwrites this default.
     */
    public Priority priority = Priority.MIDDLE;
    public long enqueueTime;
    public String name;
    public final RunState state = new RunState();

    @Override
    public void run() {
        // state: 0 before run, 1 while running, 2 after run; only the caller that sets 1 runs the task
        int cur = state.count.get();
        // The compare-and-set makes a second, concurrent caller fail and skip the body.
        if (1 > cur && state.count.compareAndSet(cur, 1)) {
            int priority = this.priority.value;
            task.run();

            // Moves to 2 only if nothing has already set a value of 2 or higher.
            cur = state.count.get();
            if (2 > cur)
                state.count.compareAndSet(cur, 2);
        }
    }

    public enum TaskGroup {
        FOUNDATION("foundation"),
        LIVE("live"),
        PRODUCT("product"),
        VIDEO_PLATFORM("video_platform"),
        SOCIAL("social"),
        GROWTH("growth"),
        FISSION("fission"),
        CONSUME("consume"),
        UG("ug"),
        COMMERCIALIZATION("commercialization");

        public final String ftName;

        TaskGroup(String ftName) {
            this.ftName = ftName;
        }
    }

    public enum Priority {
        LOW(0), MIDDLE(1), HIGH(2), IMMEDIATELY(3);

        public int value;

        Priority(int value) {
            this.value = value;
        }

    }

    public ScheduledTask(Runnable task, String name, Priority priority) {
        this.task = task;
        this.priority = priority;
        // The time is taken when the task is constructed, not when it is queued.
        enqueueTime = SystemClock.elapsedRealtime();
        this.name = name;
    }

    @Override
    public int compareTo(Object t1) {
        ScheduledTask t2 = (ScheduledTask)t1;
        int v = 0;
        if (t2 != null) {
            v = t2.priority.value - priority.value;
            if (v == 0) {
                v = Long.compare(enqueueTime, t2.enqueueTime);
            }
        }
        return v;
    }

    /**
     * Joins the group name, three underscores and the dot-joined details. For example, GROWTH with
     * "a" and "b" gives "growth___a.b", and no details gives "growth___".
     */
    public static String buildTraceName(TaskGroup foundationGroup, String... detail) {
        StringBuilder sb = new StringBuilder();
        sb.append(foundationGroup.ftName).append("___");
        for (int i=0; i<detail.length; i++) {
            if (i>0) {
                sb.append(".");
            }
            sb.append(detail[i]);
        }
        return sb.toString();
    }

    public static class RunState {
        public final AtomicInteger count = new AtomicInteger(0);
    }
}
