/*
 * Makes FallbackExceptionHandler the process-wide default handler; its constructor captures the
 * handler being replaced, which still receives each exception.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.List;

public final class DefaultHandlerInstaller implements TaskChecker {

    @Override
    public void check(List<? extends DependencyTask> tasks) {
        Thread.setDefaultUncaughtExceptionHandler(new FallbackExceptionHandler(tasks));
    }
}
