package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;

import kotlin.Lazy;

/**
 * The state of a loaded interstitial ad: whether it is ready, its id and ad info, its render
 * config (worked out on first read) and the app's ad config.
 */
public final class InterstitialAdData {
    public boolean ready;
    public String adId;
    public KNAdInfo adInfo;
    public Lazy<ConfigMessage> config;
    public KwaiInterstitialAdConfig adConfig;
}
