package app.perf.config;

import annotation.c_2;

public final class OpDelayConfig {
    /**
     * Both fields default to false and 0 when never set.
     */
    @c_2("enableOpDelay")
    public boolean enableOpDelay;
    @c_2("opDelayTimes")
    public int opDelayTimes;
}
