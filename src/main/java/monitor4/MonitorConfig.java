package monitor4;

import annotation.c_2;

import app.perf.config.FunctionConfig;
import perfmonitor.InputEventConfig;
import app.perf.config.ThresholdBufferConfig;
import app.perf.config.WindowMonitorConfig;
import app.perf.config.DispatchThresholdConfig;

/**
 * Every section starts as a fresh default instance, so reading one never yields null unless it is
 * later replaced with null.
 */
public class MonitorConfig {
    /**
     * The annotation string sets the key used for this section; renaming the field leaves that key
     * unchanged.
     */
    @c_2("all_in_one")
    public FunctionConfig allInOneConfig = new FunctionConfig();

    @c_2("input")
    public InputEventConfig inputEventConfig = new InputEventConfig();

    @c_2("frame_metrics")
    public ThresholdBufferConfig frameMetricsConfig = new ThresholdBufferConfig();

    @c_2("window_focus")
    public WindowMonitorConfig windowFocusConfig = new WindowMonitorConfig();

    @c_2("force_consume_input_event")
    public DispatchThresholdConfig forceConsumeInputEventConfig = new DispatchThresholdConfig();

}
