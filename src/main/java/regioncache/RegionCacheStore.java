package regioncache;

import region.RegionInfo;

/**
 * Keeps the region info of the last config with the speed-test limits it came with.
 */
public final class RegionCacheStore {

    private RegionCacheStore() {
    }

    public static final class RegionCacheConfig {
        public static final RegionCacheConfig instance = new RegionCacheConfig();

        public volatile boolean enabled;
        public volatile RegionInfo mRegionInfo;
        public volatile long mGoodIdcThresholdMs;
        public volatile long mTestSpeedTimeoutMs;

        public synchronized void update(RegionInfo regionInfo, long goodIdcThresholdMs, long testSpeedTimeoutMs) {
            mRegionInfo = regionInfo;
            mGoodIdcThresholdMs = goodIdcThresholdMs;
            mTestSpeedTimeoutMs = testSpeedTimeoutMs;
        }
    }
}
