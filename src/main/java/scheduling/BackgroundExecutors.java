package scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pools for background start-up work.
 */
public final class BackgroundExecutors {
    /** The default pool: init tasks hand their slower follow-up work to it. */
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();

    private BackgroundExecutors() {
    }
}
