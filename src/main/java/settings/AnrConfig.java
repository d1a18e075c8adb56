package settings;

import com.kwai.performance.stability.crash.monitor.anr.config.AnrAdvConfig;

/**
 * Settings of the ANR monitor's sampling threads.
 */
public class AnrConfig {
    /** How long the check thread sleeps between two rounds, in ms. */
    public long checkTimeInterval = 1000L;
    /** How long the stack samplers sleep between two rounds, in ms. */
    public int samplingInterval = 100;
    public AnrAdvConfig mAdvConfig = new AnrAdvConfig();
    /** Whether the other-thread sampler stays off while the block monitor runs. */
    public boolean disableSamplingWhenBlockEnable;
}
