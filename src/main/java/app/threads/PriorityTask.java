/*
 * Base for pooled tasks whose run() delegates to execute(). compareTo orders higher priority
 * values first, so a task with 8 sorts before one with 5.
 */
package app.threads;

/**
 * 线程池的执行任务类，只是为了计算任务优先级
 * 
 *
 */
public abstract class PriorityTask implements Comparable, Runnable{
    
    //优先级，数值越大越靠前
    public int priority = 5;
    
    @Override
    public void run() {
        execute();
    }
    
    public abstract void execute();

    @Override
    public int compareTo(Object object) {
        PriorityTask priorityTask = (PriorityTask) object;
        return priorityTask.priority - priority;
    }
}
