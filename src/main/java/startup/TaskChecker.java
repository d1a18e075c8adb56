/*
 * Receives the startup task list so it can be validated or have startup monitoring attached.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.List;

public interface TaskChecker {

    void check(List<? extends DependencyTask> tasks);
}
