/*
 * Fires ad tracking requests for one action. It finds the first tracking entry with that action
 * type and dispatches one request per non-empty URL, passing the given parameters. If nothing was
 * sent, it logs a failure and a custom event instead. One shared instance is built when the class
 * loads.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTrackReporter {
    public static final AdTrackReporter instance;

    public final void reportEvent(String trackId, Long creativeId, int actionType, List<? extends AdTrackInfo> trackInfos, Map<String, String> paramsMap) throws JSONException {
        // True once any request is dispatched; it alone decides whether the failure path below
        // runs.
        boolean reported = false;
        if(trackInfos != null) {
            Iterator<? extends AdTrackInfo> infoIterator = trackInfos.iterator();

            while(infoIterator.hasNext()) {
                AdTrackInfo info = infoIterator.next();
                if(actionType == info.actionType) {
                    List trackUrls = info.adTrackUrl;
                    if(trackUrls != null) {
                        Iterator urlIterator = trackUrls.iterator();

                        while(urlIterator.hasNext()) {
                            AdTrackInfo.AdTrackUrl trackUrl = (AdTrackInfo.AdTrackUrl)urlIterator.next();
                            if(!TextUtils.isEmpty(trackUrl.url)) {
                                reported = true;
                                ExecutorFactory.execute(new TrackRequest(trackUrl.url), paramsMap);
                            }
                        }
                    }
                    // Only the first matching entry is used: a match whose URLs are all empty
                    // still ends the search and leads to the failure path.
                    break;
                }
            }
        }

        // Runs for a null list, for no matching action type, or for no non-empty URL; track_id and
        // creative_id join the event only when they are non-null.
        if(!reported) {
            TrackLogger.instance.logFailure(trackId, "reportEvent working failed actionType = " + actionType);
            JSONObject failure = new JSONObject();
            failure.put("msg", String.valueOf(actionType));
            if(trackId != null) {
                failure.put("track_id", trackId);
            }

            if(creativeId != null) {
                failure.put("creative_id", creativeId.longValue());
            }

            AllianceSdk.eventLogger.logCustomEvent("alliance_ad_log_failed", failure);
        }

    }

    static {
        AdTrackReporter reporter = new AdTrackReporter();
        instance = reporter;
    }
}
