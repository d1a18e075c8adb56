package scheduler;

import android.content.Context;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import dispatcher.TaskDispatcher;

/**
 * State of the start-up scheduler: its context, process and device flags, executors, the tasks
 * added for dispatch, and the switches for cost and UML recording.
 */
public final class AppContextHolder {
    public static final AppContextHolder holder = new AppContextHolder();

    public static volatile Context context;
    public static volatile boolean lowDevice;
    public static volatile boolean mainProcess;
    public static volatile ExecutorService realTimeExecutor;
    public static volatile ExecutorService executor;
    public static volatile boolean tasksPrepared;
    /** Records each task's wall time into the cost table. */
    public static volatile boolean costEnabled;
    /** Records task items for the UML chart. */
    public static volatile boolean umlEnabled;
    /** Also writes the cost table as JSON to external files. */
    public static volatile boolean enabled;

    public static final List<DependencyTask> tasks = new ArrayList<>();

    public static synchronized void addTask(DependencyTask task) {
        tasks.add(task);
    }

    /**
     * Every dependency of a task must be a task added for dispatch, or the task never runs.
     */
    public static void checkDependencies() {
        for (DependencyTask task : tasks) {
            for (DependencyTask dependency : task.getDependencies()) {
                if (!tasks.contains(dependency)) {
                    throw new IllegalStateException(task.getTaskName() + " depends on "
                            + dependency.getTaskName() + ", which is not added");
                }
            }
        }
    }

    public static void startDispatch() {
        TaskDispatcher.dispatch();
    }

    public static void finishInit() {
        TaskDispatcher.awaitBlocking();
    }

    public void flushCost() {
    }

    public void flushUml() {
    }

    public void flushCounts() {
    }
}
