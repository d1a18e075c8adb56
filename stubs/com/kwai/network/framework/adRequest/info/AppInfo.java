// Stand-in for the maker's ad request model (com.kwai.network.framework.adRequest.info, not served here): the app an ad request comes from, read from the SDK's config and the platform.
package com.kwai.network.framework.adRequest.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.kwai.network.core.GameConfigManager;
import com.kwai.network.sdk.api.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInfo {
    /** The app as it is sent, or null before the SDK's init kept its context. */
    public static JSONObject buildJson() {
        Context context = GameConfigManager.appContext;
        if (context == null) {
            return null;
        }
        SdkConfig config = GameConfigManager.sdkConfig;
        JSONObject json = new JSONObject();
        try {
            json.put("appId", config != null ? config.appId : "");
            json.put("name", config != null ? config.appName : "");
            json.put("packageName", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version", info.versionName);
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            return json;
        }
        return json;
    }
}
