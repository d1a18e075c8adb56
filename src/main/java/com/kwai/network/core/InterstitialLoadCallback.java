package com.kwai.network.core;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdRequest;

/**
 * Called with the ad the server answered for an interstitial load: wraps it in an interstitial ad,
 * reports the request's end, then hands the ad to the load listener.
 */
public final class InterstitialLoadCallback<T extends KNAdInfo> implements AdLoadListener<KNAdInfo> {
    public final InterstitialAdLoader loader;
    public final KwaiInterstitialAdRequest request;

    public InterstitialLoadCallback(InterstitialAdLoader loader, KwaiInterstitialAdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onLoaded(KNAdInfo adInfo) {
        InterstitialData ad = new InterstitialData(adInfo, loader.adConfig, loader.trackId);
        loader.ad = ad;
        TrackLogger.instance.logInfo(loader.trackId, "interstitial request success");
        LoadResultReporter.INSTANCE.report(loader.trackId, adInfo.creativeId, true, adInfo.knPackInfo != null, null);
        loader.adConfig.getAdLoadListener().onAdLoadSuccess(loader.trackId, ad);
    }
}
