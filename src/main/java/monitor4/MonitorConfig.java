/*
 * Gson configuration model that adds five monitoring sections to the fields inherited from
 * anr.AnrEventConfig. Each section is bound to a JSON key by @SerializedName. Every section starts
 * as a default instance, so a key absent from the input leaves those defaults in place.
 */
package monitor4;

import com.google.gson.annotations.SerializedName;

import app.perf.config.FunctionConfig;
import app.perf.config.ThresholdBufferConfig;
import app.perf.config.WindowMonitorConfig;
import app.perf.config.DispatchThresholdConfig;

public class MonitorConfig extends anr.AnrEventConfig {
    @SerializedName("all_in_one")
    public FunctionConfig allInOneConfig = new FunctionConfig();

    @SerializedName("input")
    public app.perf.config.MonitorConfig inputEventConfig = new app.perf.config.MonitorConfig();

    @SerializedName("frame_metrics")
    public ThresholdBufferConfig frameMetricsConfig = new ThresholdBufferConfig();

    @SerializedName("window_focus")
    public WindowMonitorConfig windowFocusConfig = new WindowMonitorConfig();

    @SerializedName("force_consume_input_event")
    public DispatchThresholdConfig forceConsumeInputEventConfig = new DispatchThresholdConfig();

}
