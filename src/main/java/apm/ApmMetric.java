package apm;

import com.google.gson.annotations.SerializedName;

/**
 * One performance metric's report option in a game: how it is sampled, how often and for how long
 * it is reported, and the jank kind it counts.
 */
public class ApmMetric {
    @SerializedName("jank_type") public int jankType;
    @SerializedName("sampling_rate") public int samplingRate;
    @SerializedName("max") public int max;
    @SerializedName("ratio") public int ratio;
    @SerializedName("interval") public int interval;
    @SerializedName("start_at") public int startAt;
    @SerializedName("period") public int period;

    /** The metric as it is stored in a perf config. */
    public ApmMetric getValue() {
        return this;
    }

    /** A metric is reported only when it is sampled at all. */
    public boolean isEnabled() {
        return samplingRate > 0;
    }
}
