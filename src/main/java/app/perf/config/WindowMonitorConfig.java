package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 窗口的配置信息
 */
public class WindowMonitorConfig {
    @SerializedName("function")
    public FunctionConfig function = new FunctionConfig();
    /**
     * Windows default to a pool of 100 and a max of 200.
     */
    @SerializedName("window_config")
    public PoolConfig windowConfig = new PoolConfig(100, 200);
}
