/*
 * Reward ad contract exposing its id, ad data, load info, reward listener and timestamp, plus
 * whether it is ready and whether it has rewarded.
 */
package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

public interface RewardAdInfo extends BaseAdInfo {
    String getAdId();

    KNAdInfo getAdInfo();

    ConfigMessage getLoadInfo();

    IKwaiRewardAdListener getRewardListener();

    long getTimestamp();

    boolean isReady();

    boolean isRewarded();
}
