package app.perf.config;

import annotation.c_2;

/**
 * @remieber: 窗口的配置信息
 */
public class WindowMonitorConfig {
    @c_2("function")
    public FunctionConfig function = new FunctionConfig();
    /**
     * Windows default to a pool of 100 and a max of 200.
     */
    @c_2("window_config")
    public PoolConfig windowConfig = new PoolConfig(100, 200);
}
