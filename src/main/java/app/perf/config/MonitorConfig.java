package app.perf.config;

import annotation.c_2;

/**
 * @remieber: 监控配置：耗时阈值与各类消息的池配置
 */
public class MonitorConfig {
    @c_2("function")
    public FunctionConfig function = new FunctionConfig();
    @c_2("duration_threshold_in_ms")
    public int durationThresholdInMs = 5000;
    /**
     * Starts at 0, unlike the pool configs below, which start at their given counts.
     */
    @c_2("log_max_cnt")
    public int logMaxCnt;
    @c_2("scroll_config")
    public PoolConfig scrollConfig = new PoolConfig(10, 10);
    @c_2("input_config")
    public PoolConfig inputConfig = new PoolConfig(10, 10);
    @c_2("handler_message_config")
    public PoolConfig handlerMessageConfig = new PoolConfig(800, 800);
}
