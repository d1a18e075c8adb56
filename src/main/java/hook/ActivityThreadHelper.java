package hook;

import activitythread.ActivityThreadHolder;

/**
 * The process's ActivityThread, for hooks that swap its fields.
 */
public final class ActivityThreadHelper {

    private ActivityThreadHelper() {
    }

    /** The current ActivityThread; null where the platform has none. */
    public static Object getActivityThread() {
        return ActivityThreadHolder.activityThread;
    }
}
