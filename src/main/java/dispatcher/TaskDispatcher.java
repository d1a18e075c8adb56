package dispatcher;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs the start-up tasks whose dependencies are all done. A task is queued once its last
 * dependency finishes (DependencyTask.run queues its successors); dispatch runs queued tasks in
 * queue order on the dispatching thread until none is left.
 */
public final class TaskDispatcher {
    /** Guards the successor lists and dependency counts of the tasks. */
    public static final ReentrantLock lock = new ReentrantLock();
    /** The graph the scheduler built from its tasks. */
    public static volatile Object graph;
    /** Each task's recorded cost in ms by task name, from the last run's cost file. */
    public static volatile Map<String, Long> taskCosts = Collections.emptyMap();

    private static final ArrayDeque<DependencyTask> sQueue = new ArrayDeque<>();
    private static boolean sStarted;
    private static boolean sDispatching;

    private TaskDispatcher() {
    }

    public static void enqueue(DependencyTask task) {
        boolean drain;
        synchronized (sQueue) {
            sQueue.add(task);
            drain = sStarted && !sDispatching;
        }
        if (drain) {
            dispatch();
        }
    }

    public static void dispatch() {
        synchronized (sQueue) {
            sStarted = true;
            if (sDispatching) {
                return;
            }
            sDispatching = true;
        }
        try {
            while (true) {
                DependencyTask task;
                synchronized (sQueue) {
                    task = sQueue.poll();
                    if (task == null) {
                        sDispatching = false;
                        return;
                    }
                }
                task.run();
            }
        } finally {
            synchronized (sQueue) {
                sDispatching = false;
            }
        }
    }

    public static void updateTaskCosts(Map<String, Long> costs) {
        taskCosts = costs;
    }

    /**
     * Tasks run on the dispatching thread, so blocking tasks are done when dispatch returns.
     */
    public static void awaitBlocking() {
        dispatch();
    }
}
