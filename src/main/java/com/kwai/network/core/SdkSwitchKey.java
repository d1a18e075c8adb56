package com.kwai.network.core;

/**
 * The SDK's feature switches by ad kind, the host-per-IDC switch and the ad video cache switch.
 */
public enum SdkSwitchKey implements FeatureKey {
    SWITCH_ENABLE_FEATURE_INTERSTITIAL("enableFeatureInterstitial"),
    SWITCH_ENABLE_FEATURE_REWARD("enableFeatureReward"),
    SWITCH_ENABLE_FEATURE_NET_IDC("enableFeatureNetIdc"),
    SWITCH_ENABLE_VIDEO_CACHE("enableVideoCache");

    private final String mKey;

    SdkSwitchKey(String key) {
        mKey = key;
    }

    @Override
    public String getKey() {
        return mKey;
    }
}
