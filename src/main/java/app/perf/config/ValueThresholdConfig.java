package app.perf.config;

import annotation.c_2;

public class ValueThresholdConfig {
    @c_2("enable_value")
    public int enableValue;
    @c_2("disable_value")
    public int disableValue;
    @c_2("disable_os")
    public int[] disableOsVersion;

    /**
     * Leaves disableOsVersion null, while the varargs constructor with no versions gives an empty
     * array.
     */
    public ValueThresholdConfig() {
    }

    public ValueThresholdConfig(int enableValue, int disableValue, int... disableOsVersion) {
        this.enableValue = enableValue;
        this.disableValue = disableValue;
        this.disableOsVersion = disableOsVersion;
    }
}
