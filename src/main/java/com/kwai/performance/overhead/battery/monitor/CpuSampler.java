package com.kwai.performance.overhead.battery.monitor;

import java.io.File;

/**
 * The CPU sampler: the process's CPU time from /proc/self/stat and the system's from /proc/stat,
 * in clock ticks, with the times they were read. Usage is the share of a tick difference over
 * the time between two samples.
 */
public final class CpuSampler {
    /** Ticks per second of the /proc counters (USER_HZ). */
    public static final int TICKS_PER_SECOND = 100;

    /** Samples closer than this many milliseconds give no usage. */
    public static volatile long sTimeDiffThreshold = CpuSamplerDefaults.TIME_DIFF_THRESHOLD_DEFAULT;

    private CpuSampler() {
    }

    /** Whether the process's CPU time can be read here. */
    public static boolean isSupported() {
        return new File("/proc/self/stat").canRead();
    }

    public static void setTimeDiffThreshold(long timeDiffThreshold) {
        sTimeDiffThreshold = timeDiffThreshold;
    }

    /** A process sample: user plus system ticks, and when they were read. */
    public static final class CpuData {
        public final long ticks;
        public final long timeMillis;

        public CpuData(long ticks, long timeMillis) {
            this.ticks = ticks;
            this.timeMillis = timeMillis;
        }
    }

    /** The sampling context: how many cores share the time. */
    public static final class SampleData {
        public final int cores;

        public SampleData(int cores) {
            this.cores = Math.max(1, cores);
        }
    }

    /** A system sample: all ticks and idle ticks; -1 when /proc/stat can't be read. */
    public static final class SystemCpuData {
        public final long total;
        public final long idle;

        public SystemCpuData(long total, long idle) {
            this.total = total;
            this.idle = idle;
        }
    }
}
