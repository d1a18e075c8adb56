// Stand-in for a task scheduler's task options (ro, obfuscated library, not served here): thread type, limit and idle flag.
package ro;

public class TaskOptions {
    /** 0 main, 1 child, 2 real-time thread. */
    public int threadType;
    private final int mLimit;
    private final boolean mIdle;

    public TaskOptions(int threadType, int limit, boolean idle) {
        this.threadType = threadType;
        mLimit = limit;
        mIdle = idle;
    }

    public int limit() {
        return mLimit;
    }

    public boolean p() {
        return mIdle;
    }
}
