// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the ANR monitor's advanced settings.
package com.kwai.performance.stability.crash.monitor.anr.config;

/**
 * Advanced settings of the ANR samplers: which other threads the other-thread sampler tracks (the
 * busiest by CPU, name patterns, lock owners), how often it rescans them, and the runtime stats.
 */
public class AnrAdvConfig {
    public boolean observeThreadByLock;
    public String[] samplingThreadList;
    public String[] threadListBlack;
    public int topCpuThreadNum = 5;
    public long cpuListUpdateInterval = 5000L;
    public long threadListUpdateInterval = 5000L;
    public int focusThreadCpuInterval = 1000;
    public int cpuInfoPairMaxSize = 10;
    public int runtimeSamplingInterval = 1000;
    public boolean runtimeCheckToken;
    public boolean enableCpuSampling;
    public boolean enableRuntimeStatSampling;
    public boolean enableMultiThreadSamplingOnDispatch;
    public boolean enableMultiThreadSamplingOnIdle;

    public boolean needUpdateCpuList(long sinceLastUpdate) {
        return sinceLastUpdate >= cpuListUpdateInterval;
    }

    public boolean needUpdateThreadList(long sinceLastUpdate) {
        return sinceLastUpdate >= threadListUpdateInterval;
    }

    public boolean isEnableCpuSampling() {
        return enableCpuSampling;
    }

    public boolean isEnableRuntimeStatSampling() {
        return enableRuntimeStatSampling;
    }

    public boolean isEnableMultiThreadSamplingOnDispatch() {
        return enableMultiThreadSamplingOnDispatch;
    }

    public boolean isEnableMultiThreadSamplingOnIdle() {
        return enableMultiThreadSamplingOnIdle;
    }
}
