package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.reward.interf.IKwaiRewardAdListener;

/**
 * The reward ad info that a reward page reads, over the session of the ad it shows: the track id
 * is the session's request key, the timestamp its creative id.
 */
public final class RewardSessionInfo implements RewardAdInfo {
    public final RewardAdSession session;
    public boolean rewarded;

    public RewardSessionInfo(RewardAdSession session) {
        this.session = session;
    }

    @Override
    public String getAdId() {
        return session.requestKey;
    }

    @Override
    public KNAdInfo getAdInfo() {
        return session.adInfo;
    }

    /** The session keeps no load info. */
    @Override
    public ConfigMessage getLoadInfo() {
        return null;
    }

    @Override
    public IKwaiRewardAdListener getRewardListener() {
        return session.rewardConfig != null ? session.rewardConfig.getRewardAdListener() : null;
    }

    @Override
    public long getTimestamp() {
        return session.adInfo.creativeId != null ? session.adInfo.creativeId : 0L;
    }

    @Override
    public boolean isReady() {
        return session.loaded;
    }

    @Override
    public boolean isRewarded() {
        return rewarded;
    }
}
