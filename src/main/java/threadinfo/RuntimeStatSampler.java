package threadinfo;

import android.os.Debug;

/**
 * Reads the runtime's garbage collection counters (Debug.getRuntimeStat) for the ANR monitor and
 * keeps what they grew by since the last hand-over to the diagnosis target, with the main thread's
 * dispatch or idle token they were read in (-1 for the other).
 */
public class RuntimeStatSampler {
    public long gcCount;
    public long gcTimeMs;
    public long blockingGcCount;
    public long dispatchToken = -1L;
    public long idleToken = -1L;

    private long mLastGcCount = -1L;
    private long mLastGcTimeMs;
    private long mLastBlockingGcCount;

    /**
     * Adds what the counters grew by since the last read. With checkToken, a read in another
     * message or idle spell than the pending one starts over, so one spell's growth is kept.
     */
    public synchronized void updateStat(long dispatchToken, long idleToken, boolean checkToken) {
        long count = read("art.gc.gc-count");
        long time = read("art.gc.gc-time");
        long blocking = read("art.gc.blocking-gc-count");
        if (checkToken && (dispatchToken != this.dispatchToken || idleToken != this.idleToken)) {
            afterSyncToTarget();
        }
        this.dispatchToken = dispatchToken;
        this.idleToken = idleToken;
        if (mLastGcCount >= 0) {
            gcCount += Math.max(0L, count - mLastGcCount);
            gcTimeMs += Math.max(0L, time - mLastGcTimeMs);
            blockingGcCount += Math.max(0L, blocking - mLastBlockingGcCount);
        }
        mLastGcCount = count;
        mLastGcTimeMs = time;
        mLastBlockingGcCount = blocking;
    }

    /** The growth has been handed over: counting starts again from 0. */
    public synchronized void afterSyncToTarget() {
        gcCount = 0L;
        gcTimeMs = 0L;
        blockingGcCount = 0L;
    }

    private static long read(String name) {
        try {
            String value = Debug.getRuntimeStat(name);
            return value != null ? Long.parseLong(value) : 0L;
        } catch (Throwable e) {
            return 0L;
        }
    }
}
