package com.kwai.network.core;


import com.kwai.network.framework.adRequest.info.Impression;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import adbase.AdRequest;

/**
 * The params every ad request carries: the app, user and device info of AdRequestInfo, then the
 * request's id, the slots asked for and its extra info.
 */
public final class ParamsHelper {
    private ParamsHelper() {
    }

    public static Map<String, Object> buildCommonParams(List<Impression> impressions, String id, AdRequest adRequest) {
        Map<String, Object> params = new LinkedHashMap<>(AdRequestInfo.getCommonInfo());
        params.putAll(AdRequestInfo.buildRequestParams(impressions, id, adRequest));
        return params;
    }
}
