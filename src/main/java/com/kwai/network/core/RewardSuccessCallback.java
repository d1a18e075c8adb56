package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

/**
 * Called with the ad the server answered for a reward load: wraps it in a session and a reward ad,
 * reports the request's end, then hands the ad to the load listener.
 */
public final class RewardSuccessCallback implements AdLoadListener<KNAdInfo> {
    public final RewardAdLoader loader;
    public final KwaiRewardAdRequest request;

    public RewardSuccessCallback(RewardAdLoader loader, KwaiRewardAdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onLoaded(KNAdInfo adInfo) {
        RewardAdSession session = new RewardAdSession(adInfo, loader.config, request);
        RewardAdImpl rewardAd = new RewardAdImpl(session);
        loader.rewardAd = rewardAd;
        boolean hasRiaid = session.packInfo.getValue() != null;
        TrackLogger.instance.log(loader.trackId, "reward request success riaid = " + hasRiaid);
        LoadResultReporter.INSTANCE.report(loader.trackId, adInfo.creativeId, true, hasRiaid, null);
        loader.config.getAdLoadListener().onAdLoadSuccess(loader.trackId, rewardAd);
    }
}
