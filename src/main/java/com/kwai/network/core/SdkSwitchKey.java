package com.kwai.network.core;

/**
 * The SDK's feature switches by ad kind.
 */
public enum SdkSwitchKey implements FeatureKey {
    SWITCH_ENABLE_FEATURE_INTERSTITIAL("enableFeatureInterstitial"),
    SWITCH_ENABLE_FEATURE_REWARD("enableFeatureReward");

    private final String mKey;

    SdkSwitchKey(String key) {
        mKey = key;
    }

    @Override
    public String getKey() {
        return mKey;
    }
}
