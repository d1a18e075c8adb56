/*
 * Task scheduler that wraps each runnable in a medium-priority ScheduledTask and queues it on the
 * UI or worker list of one or more InitStage values. Tasks without a stage go to TTI_FINISHED.
 * Callers get the task's RunState back, and reset clears every stage.
 */
package app.threading;

import app.scheduler.InitStage;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;


public class ThreadTaskDispatcher implements TaskScheduler {
    @Override
    public void reset() {
        // Resets every InitStage constant, not only those this dispatcher posted to.
        for(final InitStage initStage : InitStage.values()) {
            initStage.reset();
        }

    }

    @Override
    public ScheduledTask.RunState postUiTask(final Runnable runnable, final String tag, final InitStage... stages) {
        final ScheduledTask task = new ScheduledTask(runnable, tag, ScheduledTask.Priority.MIDDLE);
        // An empty varargs array, as in postUiTask(r, tag), selects TTI_FINISHED.
        if (stages.length == 0) {
            InitStage.TTI_FINISHED.addUiThreadRunnable(task);
        } else {
            for(final InitStage initStage : stages) {
                // The same ScheduledTask object is added to each listed stage; no new task is
                // created per stage.
                initStage.addUiThreadRunnable(task);
            }
        }

        // Returns the state object of the task, which the caller can hold to follow its progress.
        return task.state;
    }

    @Override
    public ScheduledTask.RunState postWorkTask(final Runnable runnable, final String tag, final InitStage... stages) {
        final ScheduledTask task = new ScheduledTask(runnable, tag, ScheduledTask.Priority.MIDDLE);
        if (stages.length == 0) {
            InitStage.TTI_FINISHED.addWorkThreadRunnable(task);
        } else {
            for(final InitStage initStage : stages) {
                initStage.addWorkThreadRunnable(task);
            }
        }

        return task.state;
    }
}
