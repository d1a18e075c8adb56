package com.kwai.network.core;

import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;

import adbase.AdConfig;
import cn.AdLoader;

/**
 * The interstitial ad service the SDK's init registers: a new interstitial loader for each config.
 */
public final class InterstitialServiceImpl implements InterstitialApi.Service {
    @Override
    @SuppressWarnings("unchecked")
    public <T> AdLoader<T> createKwaiAdLoaderInstance(AdConfig<?> adConfig) {
        return (AdLoader<T>) (AdLoader<?>) new InterstitialAdLoader((KwaiInterstitialAdConfig) adConfig);
    }
}
