/*
 * Installed as the default handler together with the startup task list. The first exception marks
 * every task through StartupTracker and finishes tracking, and each exception, later ones
 * included, still reaches the previous handler.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.List;

import tracking.StartupTracker;

/**
 * 发生未捕获异常时标记全部任务, 然后交给原来的默认处理器
 */

public final class FallbackExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final List tasks;
    public final Thread.UncaughtExceptionHandler previousHandler;
    public volatile boolean handling;

    public FallbackExceptionHandler(List tasks) {
        this.tasks = tasks;
        // Read before this handler is installed, so it holds the earlier default handler rather
        // than this object.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            // Later exceptions skip the marking, but the finally block still forwards them.
            if (handling) return;
            handling = true;
            for (Object task : tasks) {
                StartupTracker.markTaskDefault(StartupTracker.INSTANCE, (DependencyTask) task, false, true, 2);
            }
            StartupTracker.INSTANCE.finish(true);
        } finally {
            Thread.UncaughtExceptionHandler previousHandler = this.previousHandler;
            if (previousHandler != null)
                previousHandler.uncaughtException(t, e);
        }
    }
}
