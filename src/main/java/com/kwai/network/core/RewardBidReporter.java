/*
 * Reports the outcome of a bid for a reward ad session. Each call logs the request key, then
 * reports an event carrying the session's creative id and track info: code 1301 for a win and 1302
 * for a loss, each with an empty extra map.
 */
package com.kwai.network.core;

import java.util.HashMap;

import org.json.JSONException;

public final class RewardBidReporter implements AdLoaderApi.BidReporter {
    public final RewardAdSession rewardData;

    public void sendBidLose() throws JSONException {
        TrackLogger.instance.log(this.rewardData.requestKey, "sendBidLose");
        sendBidEvent(1302);
    }

    public void sendBidWin() throws JSONException {
        TrackLogger.instance.log(this.rewardData.requestKey, "sendBidWin");
        sendBidEvent(1301);
    }

    public final void sendBidEvent(int eventType) throws JSONException {
        AdTrackReporter.instance.reportEvent(this.rewardData.requestKey, this.rewardData.adInfo.creativeId, eventType, this.rewardData.adInfo.adTrackInfo, new HashMap());
    }

    public RewardBidReporter(RewardAdSession rewardAdSession) {
        // A null session throws here, when the object is built, rather than later when a bid is
        // reported.
        app.connection.Intrinsics.checkNotNullParameter(rewardAdSession, "rewardData");
        this.rewardData = rewardAdSession;
    }
}
