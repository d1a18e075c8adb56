/*
 * Declares posting UI or worker tasks against init stages, each returning a RunState, plus reset.
 */
package app.scheduler;

public interface TaskScheduler {
    ScheduledTask.RunState postUiTask(Runnable task, String name, InitStage ... stage);
    ScheduledTask.RunState postWorkTask(Runnable task, String name, InitStage ... stage);
    void reset();
}
