package uml;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

/**
 * One task's bar in the start-up UML chart.
 */
public final class UmlTaskItem {
    public final DependencyTask task;
    public final long startTime;
    public volatile long endTime;

    public UmlTaskItem(DependencyTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }
}
