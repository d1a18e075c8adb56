/*
 * Enable and disable values plus an array of OS versions, read from the JSON keys enable_value,
 * disable_value and disable_os.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

public class ValueThresholdConfig {
    @SerializedName("enable_value")
    public int enableValue;
    @SerializedName("disable_value")
    public int disableValue;
    @SerializedName("disable_os")
    public int[] disableOsVersion;

    public ValueThresholdConfig() {
    }

    /**
     * The varargs array is stored by reference, and a call with no versions yields an empty array
     * rather than null.
     */
    public ValueThresholdConfig(int enableValue, int disableValue, int... disableOsVersion) {
        this.enableValue = enableValue;
        this.disableValue = disableValue;
        this.disableOsVersion = disableOsVersion;
    }
}
