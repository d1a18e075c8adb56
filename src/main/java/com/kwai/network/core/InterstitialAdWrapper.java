/*
 * Adapts an InterstitialAdData to the InterstitialAdSource interface, so callers read readiness,
 * ids, ad info, config and listener through one object. Each getter checks for a null state and
 * returns false, 0 or null in that case instead of throwing.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.interf.IKwaiInterstitialAdListener;

public final class InterstitialAdWrapper implements InterstitialAdSource {

    public final InterstitialAdData state;

    public InterstitialAdWrapper(InterstitialAdData state) {
        this.state = state;
    }

    @Override
    public boolean isReady() {
        return state != null ? state.ready : false;
    }

    @Override
    public boolean isValid() {
        // Validity means only that state is present; ready and adInfo are not checked.
        return state != null;
    }

    @Override
    public long getCreativeId() {
        return state != null && state.adInfo != null ? state.adInfo.creativeId : 0L;
    }

    @Override
    public String getAdId() {
        return state != null ? state.adId : null;
    }

    @Override
    public KNAdInfo getAdInfo() {
        return state != null ? state.adInfo : null;
    }

    @Override
    public ConfigMessage getConfig() {
        // Only state is checked for null here, not state.config, so a non-null state must carry a
        // config.
        return state != null ? state.config.getValue() : null;
    }

    @Override
    public IKwaiInterstitialAdListener getListener() {
        if (state != null) {
            KwaiInterstitialAdConfig adConfig = state.adConfig;
            if (adConfig != null) {
                return adConfig.getInterstitialAdListener();
            }
        }
        return null;
    }
}
