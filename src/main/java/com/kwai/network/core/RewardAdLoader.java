/*
 * Loads a reward ad at most once per loader instance. The first loadAd creates a track id,
 * notifies the listener, logs start events and hands the request to InterstitialRewardAdLoader
 * with success and failure callbacks that hold this loader. Any later call fails at once with
 * REQUEST_TIMES_ERROR, because trackId is already set. release looks up a cached session keyed by
 * the reward ad's hash code and logs against its request key.
 */
package com.kwai.network.core;

import aderror.AdError;
import cn.AdLoader;
import adbase.AdRequest;

import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdConfig;
import com.kwai.network.sdk.loader.business.reward.data.KwaiRewardAdRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reward Ad Loader class
 */
public final class RewardAdLoader implements AdLoader<AdRequest> {

    public final KwaiRewardAdConfig config;
    public RewardAdImpl rewardAd;
    public String trackId;

    public RewardAdLoader(KwaiRewardAdConfig adConfig) {
        this.config = adConfig;
    }

    @Override
    public void loadAd(AdRequest baseRequest) {
        KwaiRewardAdRequest adRequest = (KwaiRewardAdRequest) baseRequest;
        String currentTrackId = this.trackId;
        // The track id doubles as the once-only guard: only an unset or empty id allows a new
        // load.
        if (currentTrackId == null || currentTrackId.length() == 0) {
            String newTrackId = TrackIdGenerator.instance.generate(adRequest.tagId);
            this.trackId = newTrackId;
            this.config.getAdLoadListener().onAdLoadStart(newTrackId);
            Map<String, String> extParams = adRequest.extParams;
            // Records the track id under the request's hash code in its extParams, with a null id
            // stored as an empty string.
            extParams.put(String.valueOf(adRequest.hashCode()), newTrackId == null ? "" : newTrackId);
            TrackLogger.instance.track(this.trackId, "reward start loadAd");
            String str = this.trackId;
            JSONObject jSONObject = new JSONObject();
            if (str != null) {
                try {
                    jSONObject.put("track_id", str);
                } catch (JSONException e) {
                    // Rethrows the JSONException unchecked instead of wrapping it.
                    throw sneakyThrow(e);
                }
            }
            AllianceSdk.requestLogger.logCustomEvent("alliance_request_start", jSONObject);
            InterstitialRewardAdLoader synchronousLoader = InterstitialRewardAdLoader.INSTANCE;
            RewardSuccessCallback asyncCallback = new RewardSuccessCallback(this, adRequest);
            RewardFailureCallback errorCallback = new RewardFailureCallback(this);
            synchronousLoader.loadAd(synchronousLoader.buildRequest(synchronousLoader.getRequestKey(adRequest), adRequest,
                    true, errorCallback), asyncCallback, errorCallback);
            return;
        }
        TrackLogger trackingLogger = TrackLogger.instance;
        String trackId = this.trackId;
        // Reached on every call after the first, including while the first load is still running.
        AdError adLoadError = AdError.REQUEST_TIMES_ERROR;
        trackingLogger.log(trackId, adLoadError.getMsg());
        this.config.getAdLoadListener().onAdLoadFailed(this.trackId, adLoadError);
    }

    @Override
    public void release() {
        RewardAdImpl rewardAdImpl = this.rewardAd;
        // The key is the reward ad's hash code, or "0" when no ad has been set.
        RewardAdSession session = TempObjectCache.takeCached(String.valueOf(rewardAdImpl != null ? rewardAdImpl.hashCode() : 0), RewardAdSession.class);
        TrackLogger.instance.track(session != null ? session.requestKey : null, "release rewardAd");
    }

    // 以非受检方式重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
