package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The executors a module runs its work on, one per kind of work.
 */
public interface ExecutorProvider {
    Executor getExecutor3();

    Executor getExecutor4();

    Executor getExecutor5();

    Executor getExecutor6();

    Executor getExecutor8();

    Executor getExecutor9();

    Executor getExecutor10();

    ScheduledExecutorService newScheduledExecutor();
}
