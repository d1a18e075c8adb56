package trace;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static state shared by traced threads
 */
public class ThreadState {
    public static boolean enabled = false;

    static {
        new ConcurrentHashMap<>();
    }

    /**
     * There is no initial value, so get() returns null on a thread until it is set.
     */
    public static ThreadLocal<Integer> threadDepth = new ThreadLocal<Integer>();
}
