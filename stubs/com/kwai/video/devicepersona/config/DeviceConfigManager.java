// Stand-in for the maker's video device-persona SDK's config manager (device levels sent by its server).
package com.kwai.video.devicepersona.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Device-level values by key, as the device-persona server hands them out. Without that server no
 * level is known and every key reads -1, the value callers take for "no level".
 */
public final class DeviceConfigManager {
    private final Map<String, Integer> mLevels = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final DeviceConfigManager INSTANCE = new DeviceConfigManager();
    }

    public int getInt(String key) {
        Integer level = mLevels.get(key);
        return level != null ? level : -1;
    }

    public void putInt(String key, int level) {
        mLevels.put(key, level);
    }
}
