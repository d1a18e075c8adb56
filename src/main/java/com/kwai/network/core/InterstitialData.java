package com.kwai.network.core;

import android.app.Activity;

import com.kwai.network.feature.interstitial.kwai.KwaiInterstitialFragment;
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.KwaiInterstitialAdConfig;

import org.json.JSONObject;

/**
 * A loaded interstitial ad and its data (track id, ad info, config); it can be shown once, on the
 * SDK's ad page.
 */
public final class InterstitialData implements KwaiInterstitialAd {
    public final KNAdInfo adInfo;
    public final KwaiInterstitialAdConfig adConfig;
    public final String trackId;
    public boolean shown;

    public InterstitialData(KNAdInfo adInfo, KwaiInterstitialAdConfig adConfig, String trackId) {
        this.adInfo = adInfo;
        this.adConfig = adConfig;
        this.trackId = trackId;
    }

    @Override
    public boolean isReady() {
        return !shown;
    }

    @Override
    public void show(Activity activity) {
        shown = true;
        TrackLogger.instance.logInfo(trackId, "showInterstitialAd");
        JSONObject event = new JSONObject();
        AdUtil.putObject(event, "track_id", trackId);
        if (adInfo.creativeId != null) {
            AdUtil.putLong(event, "creative_id", adInfo.creativeId);
        }
        AllianceSdk.logger.logCustomEvent("alliance_page_show_start", event);
        // The page gets only the ad's hash code, so the ad is cached before the page starts.
        TempObjectCache.putCached(this);
        AllianceEmptyShellActivity.Companion.start(activity, KwaiInterstitialFragment.class,
                kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("key_interstitial_data", String.valueOf(hashCode()))));
    }

    @Override
    public String getPrice() {
        return adInfo.price == null ? "" : adInfo.price;
    }

    @Override
    public bidding.BidController getBidController() {
        return new AdEventReporter(this);
    }
}
