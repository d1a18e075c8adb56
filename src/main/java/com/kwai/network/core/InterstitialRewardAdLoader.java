/*
 * Builds and sends ad requests for interstitial and reward-video ads. buildRequest turns an
 * AdRequest into a request carrying one impression, the common parameters and an adType. loadAd
 * sends that request through ReportService with an AdLoadCallback, which passes the first returned
 * ad to the listener or maps a failure to an AdError for the callback. When buildRequest returns
 * null because of a bad bid floor, loadAd sends nothing, so the caller hears of the problem only
 * through the callback.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.framework.adRequest.info.Impression;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InterstitialRewardAdLoader {

    public static final class AdLoadCallback extends ReportService.ResponseCallback {
        public final kotlin.jvm.functions.Function1<? super aderror.AdError, kotlin.Unit> callback;
        public final AdLoadListener<KNAdInfo> listener;

        public AdLoadCallback(AdLoadListener<KNAdInfo> listener, kotlin.jvm.functions.Function1<? super aderror.AdError, kotlin.Unit> callback, Class<KNData> cls) {
            super(cls);
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void onFailure(ReportService.Request request, Exception exc, ReportService.Http.Response response) {
            checks.NullChecks.checkParameter(response, "httpResponse");
            // The HTTP code and message are logged, then mapped together into the AdError the
            // callback receives.
            AdLogger.log("InterstitialRewardAdNet", "onFailure httpResponse:" + response.code + " " + response.message);
            this.callback.invoke(AdErrorMapper.fromResponse(response.code, response.message));
        }

        @Override
        public void onSuccess(ReportService.Request request, Object data, ReportService.Http.Response response) {
            // loadAd registers KNData.class with this callback, which is why data is cast to
            // KNData.
            handleResponse((KNData) data, response);
        }

        public void handleResponse(KNData kNData, ReportService.Http.Response response) {
            List<KNAdInfo> list;
            KNAdInfo first;
            checks.NullChecks.checkParameter(response, "httpResponse");
            // A null response, a null ad list or a list with no first entry all end as NO_FILL.
            // When there are several ads, only the first is used.
            if (kNData == null || (list = kNData.adInfos) == null || (first = collection.SetUtils.firstOrNull(list)) == null) {
                kotlin.Unit invoke = this.callback.invoke(aderror.AdError.NO_FILL);
                return;
            }
            KNAdInfoHolder holder = new KNAdInfoHolder(first);
            ResourceReceivedComparator resourceReceivedComparator = ServiceManager.get(ResourceReceivedComparator.class);
            // The comparator report runs only if one is registered; the listener is notified
            // either way.
            if (resourceReceivedComparator != null) {
                resourceReceivedComparator.report(first, "knAdInfo", holder);
            }
            this.listener.onLoaded(first);
        }
    }

    public static final InterstitialRewardAdLoader INSTANCE = new InterstitialRewardAdLoader();

    public final ReportService.Request buildRequest(String id, adbase.AdRequest adRequest, boolean isRewardVideo, kotlin.jvm.functions.Function1<? super aderror.AdError, kotlin.Unit> callback) {
        Impression impression = new Impression();
        impression.tagId = adRequest.tagId;
        String bidFloorCur = adRequest.extParams.get("bidfloorcur");
        if (bidFloorCur != null) {
            // An empty currency string counts as absent, so impression.bidFloorCur keeps its
            // default.
            if (!(bidFloorCur.length() > 0)) {
                bidFloorCur = null;
            }
            if (bidFloorCur != null) {
                impression.bidFloorCur = bidFloorCur;
            }
        }
        String bidFloor = adRequest.extParams.get("bidfloor");
        if (bidFloor != null) {
            if (!(bidFloor.length() > 0)) {
                bidFloor = null;
            }
            if (bidFloor != null) {
                Object parseResult;
                // Example: "0.5" sets bidFloor to 0.5. "abc" throws, and the catch below turns
                // that into a failed result instead of letting it escape.
                try {
                    impression.bidFloor = Double.parseDouble(bidFloor);
                    parseResult = result.KotlinResult.constructor_impl(kotlin.Unit.INSTANCE);
                } catch (Throwable th) {
                    parseResult = result.KotlinResult.constructor_impl(kotlin.ResultKt.createFailure(th));
                }
                Throwable failure = result.KotlinResult.exceptionOrNull_impl(parseResult);
                if (failure != null) {
                    // On a parse failure the floor is reset to 0.0, BID_FLOOR_ERROR goes to the
                    // callback, and the null return makes loadAd skip sending.
                    impression.bidFloor = 0.0d;
                    callback.invoke(aderror.AdError.BID_FLOOR_ERROR);
                    return null;
                }
            }
        }
        List<Impression> impressionList = kotlin.collections.CollectionsKt.listOf(impression);
        // The insertion-ordered map keeps the common parameters in their original order, and
        // adType is written after them, so it replaces any common parameter with the same key.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        Map<String, Object> commonParams = ParamsHelper.buildCommonParams(impressionList, id, adRequest);
        app.connection.Intrinsics.checkNotNullExpressionValue(commonParams, "ParamsHelper.buildCommon\u2026ssionList, id, adRequest)");
        linkedHashMap.putAll(commonParams);
        linkedHashMap.put("adType", isRewardVideo ? "KN_REWARD_VIDEO" : "KN_INTERSTITIAL");
        ApiRequest request = new SdkAdRequest();
        ApiUrls apiUrls = ApiUrls.INSTANCE;
        request.url = ApiUrls.sdkAdUrl;
        for (Map.Entry entry : linkedHashMap.entrySet()) {
            // Entries with a null or empty key are dropped rather than copied into the request
            // parameters.
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                request.params.put(key, value);
            }
        }
        return request;
    }

    public final void loadAd(ReportService.Request request, AdLoadListener<KNAdInfo> listener, kotlin.jvm.functions.Function1<? super aderror.AdError, kotlin.Unit> callback) {
        ReportService reportService;
        // If the request is null or no ReportService is registered, nothing is sent and neither
        // the listener nor the callback is called.
        if (request != null && (reportService = ServiceManager.get(ReportService.class)) != null) {
            reportService.send(request, new AdLoadCallback(listener, callback, KNData.class));
        }
    }

    public final String getRequestKey(adbase.AdRequest adRequest) {
        checks.NullChecks.checkParameter(adRequest, "adRequest");
        // The lookup key is the decimal string of the request's own hashCode. For example,
        // hashCode 12345 reads extParams["12345"], and a missing entry yields "".
        String str = adRequest.extParams.get(String.valueOf(adRequest.hashCode()));
        return str == null ? "" : str;
    }
}
