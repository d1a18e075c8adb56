package com.kwai.network.core;

import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;

import adbase.AdConfig;
import cn.AdLoader;

/**
 * The reward ad service the SDK's init registers: a new reward loader for each config.
 */
public final class RewardAdService implements RewardApi.Service {
    @Override
    @SuppressWarnings("unchecked")
    public <T> AdLoader<T> createKwaiAdLoaderInstance(AdConfig<?> adConfig) {
        return (AdLoader<T>) (AdLoader<?>) new RewardAdLoader((KwaiRewardAdConfig) adConfig);
    }
}
