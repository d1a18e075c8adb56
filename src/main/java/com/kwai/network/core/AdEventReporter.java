/*
 * Reports a bid win or loss for one interstitial ad. Each public send method logs the event under
 * the ad's track id and calls reportTrack with its event code. reportTrack finds the first
 * track-info entry whose action type equals that code and hands each non-empty URL to
 * ExecutorFactory as a TrackRequest. If no URL was dispatched, a failure event carrying the track
 * id, creative id and code is logged instead.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter implements AdLoaderApi.BidReporter {
    public final InterstitialData interstitialData;

    public AdEventReporter(InterstitialData interstitialData) {
        // A null interstitialData is rejected here, so the report methods can read its fields
        // without checking.
        checks.NullChecks.checkParameter(interstitialData, "interstitialData");
        this.interstitialData = interstitialData;
    }

    public void sendBidLose() throws JSONException {
        TrackLogger.instance.log(this.interstitialData.trackId, "sendBidLose");
        reportTrack(1302);
    }

    public void sendBidWin() throws JSONException {
        TrackLogger.instance.log(this.interstitialData.trackId, "sendBidWin");
        // 1301 is the value reportTrack compares with each entry's actionType; sendBidLose uses
        // 1302 the same way.
        reportTrack(1301);
    }

    public final void reportTrack(int trackEvent) throws JSONException {
        String str = this.interstitialData.trackId;
        Long l = this.interstitialData.adInfo.creativeId;
        Iterable<AdTrackInfo> iterable = this.interstitialData.adInfo.adTrackInfo;
        // The same map instance is passed to every execute call made during this report.
        HashMap urlList = new HashMap();
        // Stays false unless at least one URL is handed off. An unmatched event or a matched entry
        // with only empty URLs both lead to the failure log.
        boolean allReport = false;
        if (iterable != null) {
            Iterator<AdTrackInfo> it = iterable.iterator();
            while (true) {
                if (it.hasNext()) {
                    AdTrackInfo next = it.next();
                    if (trackEvent == next.actionType) {
                        Iterable<AdTrackInfo.AdTrackUrl> trackUrls = next.adTrackUrl;
                        if (trackUrls != null) {
                            for (AdTrackInfo.AdTrackUrl adTrackUrl : trackUrls) {
                                // TextUtils.isEmpty is true for both null and "", so such URLs are
                                // skipped and do not count as reported.
                                if (!TextUtils.isEmpty(adTrackUrl.url)) {
                                    allReport = true;
                                    ExecutorFactory.execute(new TrackRequest(adTrackUrl.url), urlList);
                                }
                            }
                        }
                        // only the first matching track info is reported
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Example: with event 1302 and entries whose actionType values are only 1301, no URL is
        // sent, so the JSON {track_id, creative_id, msg:"1302"} is logged.
        if (!allReport) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("track_id", str);
            jSONObject.put("creative_id", l);
            jSONObject.put("msg", String.valueOf(trackEvent));
            AllianceSdk.logger.logCustomEvent("alliance_ad_log_failed", jSONObject);
        }
    }
}
