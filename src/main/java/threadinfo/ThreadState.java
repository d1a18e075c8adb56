package threadinfo;

/**
 * A sampled thread and whether it is the main thread.
 */
public class ThreadState {
    public final Thread thread;
    public final boolean isMainThread;

    public ThreadState(Thread thread, boolean isMainThread) {
        this.thread = thread;
        this.isMainThread = isMainThread;
    }
}
