package com.kwai.network.core;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers of the SDK's ad video player and its cache.
 */
public final class MediaJsonUtils {
    private MediaJsonUtils() {
    }

    /**
     * Whether ad videos may be preloaded into the player cache: only once the SDK's init has
     * registered its feature switch, and while the ad network leaves the cache switch on.
     */
    public static boolean isEnabled() {
        FeatureSwitch switches = ServiceManager.get(FeatureSwitch.class);
        return switches != null && switches.isEnabled(SdkSwitchKey.SWITCH_ENABLE_VIDEO_CACHE, true);
    }

    /** Logs a player failure with its VideoErrorCode code. */
    public static void reportError(int code, String desc) {
        AdLogger.error("ks_ad_video_log", "video error " + code + ": " + desc);
    }

    /**
     * The urls a JSON manifest lists under "url" keys, in document order; a manifest that isn't
     * JSON is reported as MANIFEST_ERROR and gives none.
     */
    public static List<String> parseManifest(String manifest) {
        ArrayList<String> urls = new ArrayList<>();
        try {
            collectUrls(new JSONTokener(manifest).nextValue(), urls);
        } catch (JSONException e) {
            reportError(VideoErrorCode.MANIFEST_ERROR.code, String.valueOf(e));
        }
        return urls;
    }

    private static void collectUrls(Object node, List<String> urls) throws JSONException {
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                collectUrls(array.get(i), urls);
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                if ("url".equals(key) && value instanceof String) {
                    urls.add((String) value);
                } else {
                    collectUrls(value, urls);
                }
            }
        }
    }
}
