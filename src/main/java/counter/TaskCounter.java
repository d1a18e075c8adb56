package counter;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Start-up tasks still to finish.
 */
public final class TaskCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private TaskCounter() {
    }
}
