package com.kwai.network.sdk.api;

import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

import cn.AdLoader;

/**
 * Builds the loaders of the SDK's ad kinds from their configs.
 */
public interface KwaiAdLoaderManager {
    AdLoader<KwaiInterstitialAdRequest> buildInterstitialAdLoader(KwaiInterstitialAdConfig adConfig);

    AdLoader<KwaiRewardAdRequest> buildRewardAdLoader(KwaiRewardAdConfig adConfig);
}
