/*
 * Gson-mapped switch plus a duration threshold defaulting to 5000 ms and a buffer size defaulting
 * to 10.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 耗时阈值与缓冲区大小配置
 */
public class ThresholdBufferConfig {
    @SerializedName("function")
    public FunctionConfig function = new FunctionConfig();
    @SerializedName("duration_threshold_in_ms")
    public int durationThresholdInMs = 5000;
    @SerializedName("buffer_size")
    public int bufferSize = 10;
}
