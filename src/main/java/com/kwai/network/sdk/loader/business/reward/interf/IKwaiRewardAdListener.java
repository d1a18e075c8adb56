package com.kwai.network.sdk.loader.business.reward.interf;

import com.kwai.network.sdk.loader.common.full.IKwaiFullScreenAdListener;

/**
 * Full-screen ad listener of a rewarded ad, told when the reward is earned.
 */
public interface IKwaiRewardAdListener extends IKwaiFullScreenAdListener {
    void onRewardEarned();
}
