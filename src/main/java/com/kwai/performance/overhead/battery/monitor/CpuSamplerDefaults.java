package com.kwai.performance.overhead.battery.monitor;

/**
 * The CPU sampler's defaults.
 */
public final class CpuSamplerDefaults {
    /** Samples closer than this many milliseconds to the previous one give no usage. */
    public static final long TIME_DIFF_THRESHOLD_DEFAULT = 1000L;

    private CpuSamplerDefaults() {
    }
}
