/*
 * Pool count and maximum count; the no-argument constructor leaves poolCnt at 5 and maxCnt at 0.
 */
package app.perf.config;

import com.google.gson.annotations.SerializedName;

/**
 * @remieber: 池大小与最大数量配置
 */
public class PoolConfig {
    @SerializedName("pool_cnt")
    public int poolCnt = 5;
    @SerializedName("max_cnt")
    public int maxCnt;

    public PoolConfig() {

    }

    public PoolConfig(int poolCnt, int maxCnt) {
        this.poolCnt = poolCnt;
        this.maxCnt = maxCnt;
    }
}
