package com.velbeno.gifshow.zygote.share.misc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.device.DeviceInfo2;
import app.response.SharePanelResponse;

/**
 * Helpers of the share platforms: the panel data kept in memory, the share url's params, tag and
 * extra text, and the clipboard.
 */
public final class SharePlatformUtils {

    /**
     * The latest panel data by panel key, and by the alias a request names.
     */
    public static final Map<String, SharePanelResponse.SharePanelData> panelDataByKey = new HashMap<>();
    public static final Map<String, SharePanelResponse.SharePanelData> panelDataByAlias = new HashMap<>();

    /**
     * The platforms' ids by key, e.g. "telegram", filled when ShareAdapterFactory first lists them.
     */
    public static final Map<String, Integer> platformMap = new HashMap<>();

    /**
     * Told the outcome of making a share url short.
     */
    public interface ShareUrlCallback {
        void onSuccess(String shortUrl);

        void onError(Throwable error);

        /**
         * Called after an error, when the share goes on with the long url.
         */
        void onFinish();
    }

    private SharePlatformUtils() {
    }

    /**
     * The url with the query param added, e.g. ("a://b?x=1", "cc", "WHATS_APP") gives
     * "a://b?x=1&cc=WHATS_APP"; an empty url or key or a null value leaves the url as it is.
     */
    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || value == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }

    /**
     * A signed share's url: the share url with every share param the model holds added, e.g.
     * "https://s.example/p?id=1" with {shareEnter: "1"} gives "https://s.example/p?id=1&shareEnter=1".
     */
    public static String buildShareUrl(ShareModel model) {
        String url = model.shareUrl;
        for (Map.Entry<String, JsonElement> param : model.logParams.entrySet()) {
            JsonElement value = param.getValue();
            url = appendParam(url, param.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return url;
    }

    /**
     * The app's link to a tag's page, e.g. "arcadeapp://tag/puzzle"; "" without a tag.
     */
    public static String getShareUrl(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        return DeviceInfo2.schemePrefix + "tag/" + Uri.encode(tag);
    }

    /**
     * The tag as it follows a share text, e.g. " #puzzle"; "" without a tag.
     */
    public static String getTagSuffix(String tag) {
        return TextUtils.isEmpty(tag) ? "" : " #" + tag;
    }

    /**
     * The extra text a share's extra info carries after the link: its text with a leading space
     * when it is a plain value, "" for none or for an object or list.
     */
    public static String buildExtraText(JsonElement extraInfo) {
        if (extraInfo == null || !extraInfo.isJsonPrimitive()) {
            return "";
        }
        String text = extraInfo.getAsString();
        return TextUtils.isEmpty(text) ? "" : " " + text;
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard =
                (ClipboardManager) DeviceInfo2.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
    }
}
