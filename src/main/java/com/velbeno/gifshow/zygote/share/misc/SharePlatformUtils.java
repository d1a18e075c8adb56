package com.velbeno.gifshow.zygote.share.misc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import abtest.ColdStartConfigHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.model.response.AppConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiServiceFactory;
import app.device.DeviceInfo2;
import app.response.SharePanelResponse;
import network.ApiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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

    /**
     * The panel's icon of a platform id: the platform's own, else the plain share icon; -1 for an
     * id no platform has.
     */
    public static int getIconRes(int platformId) {
        BaseSharePlatform platform = ShareAdapterFactory.createPlatform(platformId, null);
        if (platform == null) {
            return -1;
        }
        int icon = platform.getSecondaryId();
        // Only an id of the app's resources is an icon; some platforms answer a plain number.
        return (icon >>> 24) == 0x7f ? icon : R.drawable.b_c;
    }

    /**
     * Puts the platforms that the share config's channel settings ("cc") name first, in the
     * config's order; the others keep theirs. Without a config nothing moves.
     */
    public static void reorderPlatformIds(List<Integer> platformIds) {
        AppConfig.ShareConfig config = ColdStartConfigHelper.getShareConfig(AppConfig.ShareConfig.class);
        JsonObject channels = config == null ? null : config.mPlatforms;
        if (channels == null) {
            return;
        }
        List<Integer> first = new ArrayList<>();
        for (String key : channels.keySet()) {
            Integer id = ShareAdapterFactory.getPlatformId(key);
            if (id != 0 && platformIds.remove(id)) {
                first.add(id);
            }
        }
        platformIds.addAll(0, first);
    }

    /**
     * The panel data of a panel type: the one kept in memory, else the backend's (kept in memory
     * and in the preferences); a failed request gives empty data.
     */
    @SuppressWarnings("unchecked")
    public static Observable<SharePanelResponse.SharePanelData> loadPanelData(String type, String bizType, String photoId) {
        SharePanelResponse.SharePanelData cached = panelDataByKey.get(type);
        if (cached != null) {
            return Observable.just(cached);
        }
        JsonObject itemInfo = new JsonObject();
        if (!TextUtils.isEmpty(photoId)) {
            itemInfo.addProperty("photoId", photoId);
        }
        SharePanelService service = (SharePanelService) ApiServiceFactory.create(SharePanelService.class);
        return service.sharePanelConfig(type, "", itemInfo.toString(), bizType)
                .map(new Function<ApiResponse<SharePanelResponse>, SharePanelResponse>() {
                    @Override
                    public SharePanelResponse apply(ApiResponse<SharePanelResponse> response) {
                        return response.body != null ? response.body : new SharePanelResponse();
                    }
                })
                .doOnNext(new SharePlatformCacheConsumer(type, false, null))
                .map(SharePanelDataOrDefault.INSTANCE)
                .doOnNext(new SharePanelCacheConsumer(type))
                .onErrorResumeNext(SharePanelErrorHandler.INSTANCE);
    }

    /** The backend's share panel request, the one KwaiConsumeApiService.sharePanelConfig names. */
    public interface SharePanelService {
        @POST("/rest/o/share/panelConfig")
        @FormUrlEncoded
        Observable<ApiResponse<SharePanelResponse>> sharePanelConfig(@Field("share_source") String shareSource, @Field("preload_share_source_list") String preloadShareSourceList, @Field("share_item_info") String shareItemInfo, @Field("share_item_type") String shareItemType);
    }
}
