package monitor;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The app's recent lifecycle log lines, which a crash report carries beside it.
 */
public final class LifeCycleLogs {
    public static final Queue<String> entries = new ConcurrentLinkedQueue<>();

    private LifeCycleLogs() {
    }
}
