/*
 * Assembles the JSON pieces of an ad request. getCommonInfo builds the app, user and device
 * objects once per process and caches them. buildRequestParams builds a fresh map for each
 * request, holding the impressions, extension info and request id. The cached map is handed out by
 * reference to every caller.
 */
package com.kwai.network.core;

import android.text.TextUtils;

import com.kwai.network.framework.adRequest.info.AppInfo;
import com.kwai.network.framework.adRequest.info.DeviceInfo;
import com.kwai.network.framework.adRequest.info.ExtInfo;
import com.kwai.network.framework.adRequest.info.Impression;
import com.kwai.network.framework.adRequest.info.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import adbase.AdRequest;

/**
 * 广告请求的基础信息
 */
public class AdRequestInfo {
    /**
     * Filled once by getCommonInfo and returned by reference, so changes made through the returned
     * map are seen by later callers; it holds at most the keys "app", "user" and "device".
     */
    public static Map<String, JSONObject> commonInfoCache;

    public static boolean debugFlag;

    /**
     * Set to true only after the map is fully populated; because it is volatile, a thread that
     * reads true also sees the finished map, which lets the fast path skip the lock.
     */
    public static volatile boolean cacheInitialized = false;

    /**
     * 获取基础信息
     *
     * @return 基础信息
     */
    public static Map<String, JSONObject> getCommonInfo() {
        // Double-checked initialization: the outer check avoids locking after the first call, and
        // the inner check stops two racing threads from both building the map.
        if (!cacheInitialized) {
            synchronized (AdRequestInfo.class) {
                if (!cacheInitialized) {
                    commonInfoCache = new HashMap<>(32);

                    // A part whose builder returns null is left out of the map rather than stored
                    // as null.
                    JSONObject adSdkAppInfo = AppInfo.buildJson();
                    if (adSdkAppInfo != null) {
                        commonInfoCache.put("app", adSdkAppInfo);
                    }
                    JSONObject userInfo = new UserInfo().toJson();
                    if (userInfo != null) {
                        commonInfoCache.put("user", userInfo);
                    }
                    JSONObject deviceJson = DeviceInfo.getInstance().toJson();
                    if (deviceJson != null) {
                        commonInfoCache.put("device", deviceJson);
                    }
                    cacheInitialized = true;
                }
            }
        }
        return commonInfoCache;
    }

    /**
     * 构建参数map
     */
    public static Map<String, Object> buildRequestParams(final List<Impression> impressionList,
                                                         final String requestUUID,
                                                         AdRequest adRequest) {
        HashMap<String, Object> params = new HashMap<>();

        //fill imp
        if (impressionList != null && !impressionList.isEmpty()) {
            JSONArray imp = new JSONArray();
            if (impressionList.size() > 0) {
                for (Impression item : impressionList) {
                    imp.put(item.toJson());
                }
            }
            params.put("imp", imp);
        }

        // "knExtInfo" is always present; mediationType is set only when the request carries a
        // non-empty "knMediationType" extra, so a null adRequest yields a default ExtInfo.
        ExtInfo extInfo = new ExtInfo();
        if (adRequest != null) {
            String mediationType = adRequest.extParams.get("knMediationType");
            if (!TextUtils.isEmpty(mediationType)) {
                extInfo.mediationType = MediationTypes.parse(mediationType);
            }
        }
        params.put("knExtInfo", extInfo.toJson());

        // A null or empty UUID becomes "", so the "id" key is always present.
        params.put("id", TextUtils.isEmpty(requestUUID) ? "" : requestUUID);

        return params;
    }

}
