// Stand-in for the maker's ad network (its ad server and remote switches, not served here): answers the SDK's requests in process from the ads put in for a slot, else with no ad.
package com.kwai.network.standin;

import com.kwai.network.core.ApiRequest;
import com.kwai.network.core.ApiUrls;
import com.kwai.network.core.FeatureKey;
import com.kwai.network.core.FeatureSwitch;
import com.kwai.network.core.ReportService;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feature switch and the report service that the SDK's init registers. It keeps every request
 * it is sent; an ad request for a slot is answered with the ads put in for that slot (each
 * given once), or with none, or with the HTTP failure put in for it.
 */
public final class AdNetworkStandIn implements FeatureSwitch, ReportService {
    private final Map<String, List<KNAdInfo>> mAds = new HashMap<>();
    private final Map<String, Http.Response> mFailures = new HashMap<>();
    public final List<Request> sent = new ArrayList<>();

    /** No remote switches are had: each feature keeps its default. */
    @Override
    public boolean isEnabled(FeatureKey key, boolean defaultValue) {
        return defaultValue;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /** Puts in an ad the server gives for the slot. */
    public synchronized void putAd(String tagId, KNAdInfo adInfo) {
        List<KNAdInfo> ads = mAds.get(tagId);
        if (ads == null) {
            ads = new ArrayList<>();
            mAds.put(tagId, ads);
        }
        ads.add(adInfo);
    }

    /** Makes the server fail the slot's requests with this HTTP code and message. */
    public synchronized void failSlot(String tagId, int code, String message) {
        mFailures.put(tagId, new Http.Response(code, message));
    }

    @Override
    public <T> void report(ReportData data, ReportCallback<T> callback) {
        callback.onSuccess(data, null, new ReportCallback.Info(0));
    }

    @Override
    public synchronized <T> void send(Request request, ReportCallback<T> callback) {
        sent.add(request);
        callback.onSuccess(null, null, new ReportCallback.Info(0));
    }

    @Override
    public void send(Request request, ResponseCallback<?> callback) {
        KNData data = null;
        Http.Response failure = null;
        synchronized (this) {
            sent.add(request);
            if (ApiUrls.sdkAdUrl.equals(request.getUrl())) {
                String tagId = tagIdOf(request);
                failure = mFailures.get(tagId);
                data = new KNData();
                data.adInfos = new ArrayList<>();
                List<KNAdInfo> ads = mAds.get(tagId);
                if (ads != null && !ads.isEmpty()) {
                    data.adInfos.add(ads.remove(0));
                }
            }
        }
        if (failure != null) {
            callback.onFailure(request, new IOException(failure.message), failure);
        } else {
            callback.onSuccess(request, data, new Http.Response(200, "OK"));
        }
    }

    private static String tagIdOf(Request request) {
        if (!(request instanceof ApiRequest)) {
            return "";
        }
        Object imp = ((ApiRequest) request).params.get("imp");
        if (imp instanceof JSONArray && ((JSONArray) imp).length() > 0) {
            JSONObject slot = ((JSONArray) imp).optJSONObject(0);
            return slot == null ? "" : slot.optString("tagId");
        }
        return "";
    }
}
