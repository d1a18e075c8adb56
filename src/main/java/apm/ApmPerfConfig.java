package apm;

import com.google.gson.annotations.SerializedName;

/**
 * A game's performance report options, one metric option each for CPU, frame rate, memory, jank
 * and script errors; a metric without an option is not reported.
 */
public class ApmPerfConfig {
    @SerializedName("cpu") public ApmMetric cpu;
    @SerializedName("fps") public ApmMetric fps;
    @SerializedName("mem") public ApmMetric mem;
    @SerializedName("jank") public ApmMetric jank;
    @SerializedName("error") public ApmMetric jsError;
}
