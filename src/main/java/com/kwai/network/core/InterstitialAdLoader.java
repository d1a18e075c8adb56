/*
 * Loads a single interstitial ad per loader instance and reports progress to the listener from the
 * config. A loadAd call generates a track id, notifies the listener and stores the id in the
 * request's extra params. It then hands a built request to the shared loader, with a callback and
 * a failure handler that both hold this loader. The track id is shared state, so a second loadAd
 * on the same instance fails. release drops cached interstitial data keyed by the held ad's hash
 * code.
 */
package com.kwai.network.core;

import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;

import java.util.Map;

import org.json.JSONObject;

public final class InterstitialAdLoader implements cn.AdLoader<adbase.AdRequest> {

    public final KwaiInterstitialAdConfig adConfig;
    public KwaiInterstitialAd ad;
    public String trackId;

    public InterstitialAdLoader(KwaiInterstitialAdConfig adConfig) {
        app.connection.Intrinsics.checkNotNullParameter(adConfig, "adConfig");
        this.adConfig = adConfig;
    }

    @Override
    public void loadAd(adbase.AdRequest adRequest) {
        try {
            // Passing any other request type throws ClassCastException here; the catch below
            // rethrows it unchanged.
            KwaiInterstitialAdRequest interstitialRequest = (KwaiInterstitialAdRequest) adRequest;
            app.connection.Intrinsics.checkNotNullParameter(interstitialRequest, "adRequest");
            // A non-empty track id means this instance already started a load, so the repeat
            // request is rejected with a request-times error and nothing is sent.
            if (!(this.trackId == null || this.trackId.length() == 0)) {
                TrackLogger.instance.logError(this.trackId, "loadAd error:" + aderror.AdError.REQUEST_TIMES_ERROR.getMsg());
                this.adConfig.getAdLoadListener().onAdLoadFailed(this.trackId, aderror.AdError.REQUEST_TIMES_ERROR);
                return;
            }
            this.trackId = TrackIdGenerator.INSTANCE.generate(interstitialRequest.tagId);
            this.adConfig.getAdLoadListener().onAdLoadStart(this.trackId);
            String str = this.trackId;
            Map<String, String> map = interstitialRequest.extParams;
            app.connection.Intrinsics.checkNotNullExpressionValue(map, "adRequest.extParams");
            // The extra-params entry is keyed by the request's own hash code, so code holding the
            // same request object can look up its track id.
            String valueOf = String.valueOf(interstitialRequest.hashCode());
            if (str == null) {
                str = "";
            }
            map.put(valueOf, str);
            TrackLogger.instance.logInfo(this.trackId, "interstitial start loadAd");
            JSONObject event = new JSONObject();
            event.put("track_id", this.trackId);
            AllianceSdk.logger.logCustomEvent("alliance_request_start", event);
            InterstitialRewardAdLoader interstitialRewardAdLoader = InterstitialRewardAdLoader.INSTANCE;
            InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback<>(this, interstitialRequest);
            RewardLoadFailureHandler rewardLoadFailureHandler = new RewardLoadFailureHandler(this);
            interstitialRewardAdLoader.loadAd(
                    interstitialRewardAdLoader.buildRequest(interstitialRewardAdLoader.getRequestKey(interstitialRequest), interstitialRequest, false, rewardLoadFailureHandler),
                    interstitialLoadCallback, rewardLoadFailureHandler);
        } catch (Throwable throwable) {
            // Rethrows the original throwable, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void release() {
        KwaiInterstitialAd kwaiInterstitialAd = this.ad;
        // With no ad loaded the key becomes "0".
        TempObjectCache.takeCached(String.valueOf(kwaiInterstitialAd != null ? kwaiInterstitialAd.hashCode() : 0), InterstitialData.class);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
