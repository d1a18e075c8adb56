/*
 * Mutable pairing of a startup task with the tasks it depends on, as returned by
 * StartupConfig.getTasks. Both fields are public and stored exactly as given.
 */
package app.startup6;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

public class TaskNode<T extends DependencyTask> {
    public T task;
    public DependencyTask[] dependencies;

    public TaskNode(T task, DependencyTask[] dependencies) {
        this.task = task;
        this.dependencies = dependencies;
    }
}
