package tracing;

import android.os.SystemClock;

import com.kwai.performance.stability.crash.monitor.anr.config.AnrAdvConfig;

import threadinfo.ThreadState;

import unwind.Backtrace;

/**
 * Takes a thread's Java stack for the ANR samplers. No native unwinder runs here, so a sample's
 * backtrace stays null and its Java stack decides whether the thread is idle.
 */
public class StackSampler {
    public final AnrAdvConfig config;

    public StackSampler(AnrAdvConfig config) {
        this.config = config;
    }

    public Sample capture(Thread thread) {
        Sample sample = new Sample();
        sample.time = SystemClock.elapsedRealtime();
        sample.stackTrace = thread.getStackTrace();
        return sample;
    }

    /**
     * One stack of one thread, with the main-thread message (token and its start times) it was
     * taken in and what taking it cost.
     */
    public static class Sample {
        public long time;
        public ThreadState threadState;
        public long token;
        public long wallTime;
        public long threadTime;
        public long wallCost;
        public long cpuCost;
        public Backtrace backtrace;
        public Object[] stackTrace;
        public String idleInfo;
        public boolean idle;
    }
}
