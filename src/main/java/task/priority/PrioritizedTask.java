/*
 * Contract for a task that reports whether it is ready, can be executed and has an integer
 * priority.
 */
package task.priority;

public interface PrioritizedTask {
    boolean isReady();

    void execute();

    int getPriority();
}
