package app.perf.config;

import annotation.c_2;

/**
 * @remieber: 耗时阈值与缓冲区大小配置
 */
public class ThresholdBufferConfig {
    @c_2("function")
    public FunctionConfig function = new FunctionConfig();
    /**
     * Defaults are a 5000 ms threshold and a buffer of 10.
     */
    @c_2("duration_threshold_in_ms")
    public int durationThresholdInMs = 5000;
    @c_2("buffer_size")
    public int bufferSize = 10;
}
