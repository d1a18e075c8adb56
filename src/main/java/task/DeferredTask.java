package task;

import ipc.monitor.BinderIpcMonitor;

/**
 * Run by the IPC monitor when a main-thread binder call takes longer than its report threshold:
 * reports the IPC counters at once.
 */
public final class DeferredTask implements Runnable {
    public static final DeferredTask INSTANCE = new DeferredTask();

    private DeferredTask() {
    }

    @Override
    public void run() {
        BinderIpcMonitor.reportStats();
    }
}
