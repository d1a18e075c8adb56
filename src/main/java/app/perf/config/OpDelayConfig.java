/*
 * Gson-mapped switch and count for operation delay, defaulting to false and 0.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

public final class OpDelayConfig {
    @SerializedName("enableOpDelay")
    public boolean enableOpDelay;
    @SerializedName("opDelayTimes")
    public int opDelayTimes;
}
