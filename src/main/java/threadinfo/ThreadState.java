package threadinfo;

import java.util.ArrayDeque;

import util.ProcStat;

/**
 * A sampled thread and whether it is the main thread. The other-thread sampler also keeps here the
 * thread's /proc figures (info, with the latest CPU readings as time and CPU pairs), its rank by
 * CPU time, whether a name pattern focuses it and the thread id it was tracked for as a lock owner.
 */
public class ThreadState {
    private static volatile int sMaxPairSize = 10;

    public Thread thread;
    public final boolean isMainThread;
    public ProcStat.ThreadStat info;
    public boolean focus;
    public int topIndex;
    public int threadIdWhenBlocked;
    /** The main thread's lock check, set when threads are observed by lock; nothing reads it here. */
    public Object lockChecker;
    /** Elapsed time and user plus system CPU ticks of the latest readings, oldest first. */
    public final ArrayDeque<long[]> cpuPairs = new ArrayDeque<>();

    public ThreadState(Thread thread, boolean isMainThread) {
        this.thread = thread;
        this.isMainThread = isMainThread;
    }

    public ThreadState(Thread thread) {
        this(thread, false);
    }

    public ThreadState() {
        this(null, false);
    }

    /** How many CPU readings each thread keeps. */
    public static void setMaxPairSize(int size) {
        sMaxPairSize = Math.max(1, size);
    }

    public synchronized void updateCpu(ProcStat.ThreadStat stat, long elapsedRealtime) {
        info = stat;
        cpuPairs.addLast(new long[] {elapsedRealtime, stat.utm + stat.stm});
        while (cpuPairs.size() > sMaxPairSize) {
            cpuPairs.removeFirst();
        }
    }

    /**
     * A thread that died, or that is neither the main thread, focused, tracked for a lock nor
     * among the topCpuThreadNum busiest, needs no more watching.
     */
    public boolean isNoNeedToFocus(int topCpuThreadNum) {
        if (isMainThread) {
            return false;
        }
        if (thread != null && !thread.isAlive()) {
            return true;
        }
        return !focus && threadIdWhenBlocked == 0 && topIndex > topCpuThreadNum;
    }

    /** Whether the other-thread sampler takes this thread's stack: a known thread, not the main one. */
    public boolean needTrace() {
        return thread != null && !isMainThread;
    }
}
