package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * Static helpers of the SDK's ad video player and its cache.
 */
public final class MediaJsonUtils {
    private MediaJsonUtils() {
    }

    /**
     * Whether ad videos may be preloaded into the player cache: only once the SDK's init has
     * registered its feature switch, and while the ad network leaves the cache switch on.
     */
    public static boolean isEnabled() {
        FeatureSwitch switches = ServiceManager.get(FeatureSwitch.class);
        return switches != null && switches.isEnabled(SdkSwitchKey.SWITCH_ENABLE_VIDEO_CACHE, true);
    }
}
