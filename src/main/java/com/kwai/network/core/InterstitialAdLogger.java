/*
 * Gives the shared logger base its interstitial-video settings: the log tag, a default ratio of
 * 1.0 and the ad type.
 */
package com.kwai.network.core;

public class InterstitialAdLogger extends AllianceLogger {

    @Override
    public String getLogTag() {
        return "InterstitialAdLogger";
    }

    @Override
    public float getDefaultRatio() {
        return 1.0F;
    }

    @Override
    public AdType getAdType() {
        return AdType.INTERSTITIAL_VIDEO;
    }
}
