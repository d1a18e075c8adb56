package com.kwai.performance.overhead.battery.monitor;

import java.io.File;

/**
 * The CPU sampler: the process's CPU time from /proc/self/stat and the system's from /proc/stat,
 * in clock ticks, with the times they were read. Usage is the share of a tick difference over
 * the time between two samples.
 */
public final class a_2 {
    /** Ticks per second of the /proc counters (USER_HZ). */
    public static final int TICKS_PER_SECOND = 100;

    /** Samples closer than this many milliseconds give no usage. */
    public static volatile long sTimeDiffThreshold = h_2.TIME_DIFF_THRESHOLD_DEFAULT;

    private a_2() {
    }

    /** Whether the process's CPU time can be read here. */
    public static boolean a() {
        return new File("/proc/self/stat").canRead();
    }

    public static void b(long timeDiffThreshold) {
        sTimeDiffThreshold = timeDiffThreshold;
    }

    /** A process sample: user plus system ticks, and when they were read. */
    public static final class b_2 {
        public final long ticks;
        public final long timeMillis;

        public b_2(long ticks, long timeMillis) {
            this.ticks = ticks;
            this.timeMillis = timeMillis;
        }
    }

    /** The sampling context: how many cores share the time. */
    public static final class c_2 {
        public final int cores;

        public c_2(int cores) {
            this.cores = Math.max(1, cores);
        }
    }

    /** A system sample: all ticks and idle ticks; -1 when /proc/stat can't be read. */
    public static final class d {
        public final long total;
        public final long idle;

        public d(long total, long idle) {
            this.total = total;
            this.idle = idle;
        }
    }
}
