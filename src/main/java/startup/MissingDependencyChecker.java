/*
 * Checks that each task named in any task's dependencies or dependency configs is itself in the
 * scheduled list. It throws IllegalArgumentException at the first one that is absent.
 */
package startup;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.List;

public final class MissingDependencyChecker implements TaskChecker {

    @Override
    public void check(List<? extends DependencyTask> tasks) {
        for (DependencyTask task : tasks) {
            if (task.getDependencies().isEmpty() && task.getDependencyConfigs().isEmpty()) {
                continue;
            }
            for (DependencyTask dependency : task.getDependencies()) {
                // Membership goes through List.contains, so it follows the tasks' equals method
                // rather than matching by class.
                if (!tasks.contains(dependency)) {
                    throw new IllegalArgumentException("fatal: exists missed instance on the "
                            + task.getTaskName() + "#dependencies(): " + dependency.getTaskName());
                }
            }
            if (task.getDependencyConfigs().isEmpty()) {
                continue;
            }
            // Configs are checked only once all dependencies are present, and missing ones are
            // reported under #barriers().
            for (DependencyTask target : task.getDependencyConfigs()) {
                if (!tasks.contains(target)) {
                    throw new IllegalArgumentException("fatal: exists missed instance on the "
                            + task.getTaskName() + "#barriers(): " + target.getTaskName());
                }
            }
        }
    }
}
