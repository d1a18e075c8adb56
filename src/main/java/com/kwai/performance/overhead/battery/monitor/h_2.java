package com.kwai.performance.overhead.battery.monitor;

/**
 * The CPU sampler's defaults the shrinker gathered here.
 */
public final class h_2 {
    /** Samples closer than this many milliseconds to the previous one give no usage. */
    public static final long TIME_DIFF_THRESHOLD_DEFAULT = 1000L;

    private h_2() {
    }
}
