package com.kwai.network.core;

import org.json.JSONObject;

/**
 * Logs how an ad request ended ("alliance_request_finish"): success, whether the ad carried its
 * render pack, the message, the track and creative ids.
 */
public final class LoadResultReporter {
    public static final LoadResultReporter INSTANCE = new LoadResultReporter();

    public void report(String trackId, Long creativeId, boolean success, boolean hasRiaid, String msg) {
        JSONObject event = new JSONObject();
        AdUtil.putInt(event, "success", success ? 1 : 0);
        AdUtil.putInt(event, "has_riaid", hasRiaid ? 1 : 0);
        if (msg != null) {
            AdUtil.putObject(event, "msg", msg);
        }
        if (trackId != null) {
            AdUtil.putObject(event, "track_id", trackId);
        }
        if (creativeId != null) {
            AdUtil.putLong(event, "creative_id", creativeId);
        }
        AllianceSdk.logger.logCustomEvent("alliance_request_finish", event);
    }
}
