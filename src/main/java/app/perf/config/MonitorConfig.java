/*
 * Gson-mapped monitoring settings whose defaults apply when the JSON omits a field: a 5000 ms
 * duration threshold, pools of 10 and 10 for scroll and input, and 800 and 800 for handler
 * messages.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 监控配置：耗时阈值与各类消息的池配置
 */
public class MonitorConfig {
    @SerializedName("function")
    public FunctionConfig function = new FunctionConfig();
    @SerializedName("duration_threshold_in_ms")
    public int durationThresholdInMs = 5000;
    @SerializedName("log_max_cnt")
    public int logMaxCnt;
    @SerializedName("scroll_config")
    public PoolConfig scrollConfig = new PoolConfig(10, 10);
    @SerializedName("input_config")
    public PoolConfig inputConfig = new PoolConfig(10, 10);
    @SerializedName("handler_message_config")
    public PoolConfig handlerMessageConfig = new PoolConfig(800, 800);
}
