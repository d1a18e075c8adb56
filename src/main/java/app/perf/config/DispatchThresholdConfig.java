package app.perf.config;

import annotation.c_2;

/**
 * @remieber: 分发消息的配置参数
 */
public class DispatchThresholdConfig {
    @c_2("function")
    public FunctionConfig function = new FunctionConfig();
    /**
     * Both thresholds default to zero values and an empty disabled-OS array.
     */
    @c_2("app_dispatch_threshold")
    public ValueThresholdConfig appDispatchThreshold = new ValueThresholdConfig(0, 0);
    @c_2("os_dispatch_threshold")
    public ValueThresholdConfig osDispatchThreshold = new ValueThresholdConfig(0, 0);
}
