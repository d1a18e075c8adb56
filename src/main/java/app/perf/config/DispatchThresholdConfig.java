/*
 * Gson-mapped dispatch settings: an on/off switch with a threshold, plus separate app and OS
 * threshold values, each defaulting to 0 and 0 with an empty disabled-OS list.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 分发消息的配置参数
 */
public class DispatchThresholdConfig {
    @SerializedName("function")
    public FunctionConfig function = new FunctionConfig();
    @SerializedName("app_dispatch_threshold")
    public ValueThresholdConfig appDispatchThreshold = new ValueThresholdConfig(0, 0);
    @SerializedName("os_dispatch_threshold")
    public ValueThresholdConfig osDispatchThreshold = new ValueThresholdConfig(0, 0);
}
