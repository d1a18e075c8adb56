// Stand-in for a task scheduler's task options (ro, obfuscated library, not served here): thread type, limit and idle flag.
package ro;

public class e_2 {
    /** 0 main, 1 child, 2 real-time thread. */
    public int c_4;
    private final int mLimit;
    private final boolean mIdle;

    public e_2(int threadType, int limit, boolean idle) {
        c_4 = threadType;
        mLimit = limit;
        mIdle = idle;
    }

    public int o() {
        return mLimit;
    }

    public boolean p() {
        return mIdle;
    }
}
