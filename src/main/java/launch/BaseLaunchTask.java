package launch;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A launch task that others can wait on: its gate opens when the tasks it names as configs finish.
 */
public abstract class BaseLaunchTask extends DependencyTask {

    /**
     * Waiters block on lock until counter drops to zero.
     */
    public static final class WaitGate {
        public final Object lock = new Object();
        public final AtomicInteger counter = new AtomicInteger();
    }

    private final WaitGate mWaitGate = new WaitGate();

    public WaitGate getWaitGate() {
        return mWaitGate;
    }

    /** A launch task is a gate: running it does no work of its own. */
    @Override
    public void execute() {
    }
}
