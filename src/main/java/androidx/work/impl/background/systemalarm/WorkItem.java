package androidx.work.impl.background.systemalarm;

/**
 * One queued alarm item: the work that runs when it is dispatched.
 */
public interface WorkItem extends Runnable {
}
