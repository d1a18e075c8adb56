// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): the device an ad request describes, read from the platform.
package com.kwai.network.framework.adRequest.info;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private static volatile DeviceInfo sInstance;

    public String deviceId = "";
    public String appId = "";
    public String model = Build.MODEL;
    public String osVersion = Build.VERSION.RELEASE;
    public String manufacturer = Build.MANUFACTURER;
    /** 0 unknown, 100 wifi, 2..5 mobile generations. */
    public int networkType;
    public String isp = "";
    public GeoInfo geoInfo;

    public static DeviceInfo getInstance() {
        if (sInstance == null) {
            synchronized (DeviceInfo.class) {
                if (sInstance == null) {
                    sInstance = new DeviceInfo();
                }
            }
        }
        return sInstance;
    }

    /** The device as it is sent. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", deviceId);
            json.put("appId", appId);
            json.put("model", model);
            json.put("osVersion", osVersion);
            json.put("manufacturer", manufacturer);
            json.put("networkType", networkType);
            json.put("isp", isp);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
