/*
 * Holds startup settings from the server: log and statistic levels and ratios, image limits,
 * feature switches, and nested configs for promotion page urls, comment guides and the share
 * panel. Each field is filled from the JSON key in its annotation, which in some cases differs
 * from the Java name. Keys missing from the payload leave 0, false or null.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by StartupResponse$TypeAdapter.
 */
public class ResourceReceivedComparator {
    /**
     * The plain int form of the diagnosis level; the object under diagnosis_client_log_level is
     * parsed separately into mDiagnosisClientLogLevel.
     */
    @SerializedName("mDiagnosisLogLevel")
    public int mDiagnosisLogLevel;
    /**
     * The JSON number is read into a float; it is 0 when absent.
     */
    @SerializedName("imageDownloadStatisticRatio")
    public float mImageStatisticRatio;
    @SerializedName("defaultSwitchValue")
    public float defaultSwitchValue;
    @SerializedName("magic_emoji_3d_enable")
    public boolean mMagicEmoji3DEnable;
    @SerializedName("snapShowHour")
    public int mSnapShowHour;
    @SerializedName("httpDnsLogRatio")
    public float httpDnsLogRatio;
    /**
     * Kept as an untyped JsonObject read from clearDataByPush, so its inner keys are left to
     * whoever reads the field.
     */
    @SerializedName("clearDataByPush")
    public JsonObject mPreRequestConfig;
    /**
     * Null unless the payload has promotionActivityPageUrlMapping.
     */
    @SerializedName("promotionActivityPageUrlMapping")
    public ResourceReceivedComparator.PromotionActivityPageUrlMapping promotionUrlMapping;
    @SerializedName("diagnosis_client_log_level")
    public ResourceReceivedComparator.DiagnosisClientLogLevel mDiagnosisClientLogLevel;
    @SerializedName("commentGuideConfig")
    public ResourceReceivedComparator.SelectCommentGuideConfig mCommentGuideConfig;
    @SerializedName("xiaomi_push_disabled")
    public boolean mIsXiaomiPushDisabled;
    @SerializedName("disableWebHttps")
    public boolean mDisableWebHttps;
    @SerializedName("magicFaceReminder")
    public String mMagicFaceReminder;
    /**
     * Two levels of nesting: sharePanelConfig holds sharePhotoPanelConfig.
     */
    @SerializedName("sharePanelConfig")
    public ResourceReceivedComparator.SharePanelConfig mSharePanelConfig;
    @SerializedName("imageQuality")
    public int mImageQuality;
    @SerializedName("forceEmojiCompat")
    public boolean mIsForceEmojiCompat;
    /**
     * Both image limits are ints; each is 0 when the server omits it.
     */
    @SerializedName("imageMaxSize")
    public int mImageMaxSize;
    @SerializedName("imageFileMaxSize")
    public int mImageFileMaxSize;
    @SerializedName("clientProtoLogOff")
    public boolean mClientProtoLogOff;
    @SerializedName("api_success_log_ratio")
    public float mApiSuccessLogRatio;

    /**
     * JSON model read and written by StartupResponse$PromotionActivityPageUrlMapping$TypeAdapter.
     */
    public static class PromotionActivityPageUrlMapping {
        /**
         * Each key maps to a list of url strings; either list may be null independently of the
         * other.
         */
        @SerializedName("invitor_promotion")
        public List<String> mInvitorPromotionUrls;
        @SerializedName("creator_promotion")
        public List<String> mCreatorPromotionUrls;
    }

    /**
     * JSON model read and written by StartupResponse$SelectCommentGuideConfig$TypeAdapter.
     */
    public static class SelectCommentGuideConfig {
        /**
         * The daily and weekly counts are separate ints; absent keys give 0.
         */
        @SerializedName("showNumberByDay")
        public int mShowNumberByDay;
        @SerializedName("showNumberByWeek")
        public int mShowNumberByWeek;
        /**
         * A float ratio read from playTimeRatio.
         */
        @SerializedName("playTimeRatio")
        public float mPlayTimeRatio;
        @SerializedName("clickNumber")
        public int mClickNumber;
        @SerializedName("effectChangeCount")
        public int mEffectChangeCount;
        @SerializedName("effectPlan")
        public int mEffectPlan;
    }

    /**
     * JSON model read and written by StartupResponse$SharePanelConfig$TypeAdapter.
     */
    public static class SharePanelConfig {
        /**
         * Null when sharePanelConfig lacks sharePhotoPanelConfig.
         */
        @SerializedName("sharePhotoPanelConfig")
        public ResourceReceivedComparator.SharePhotoPanelConfig mSharePhotoPanelConfig;
    }

    /**
     * The log level the server asks diagnosis logging to use; when present it replaces the plain
     * int level before it is kept.
     */
    public static class DiagnosisClientLogLevel {
        @SerializedName("value")
        public int mValue;

        /**
         * Returns the raw int read from value; 0 when that key was absent.
         */
        public int getValue() {
            return this.mValue;
        }
    }

    /**
     * The share panel shown for a photo; the server's object is kept whole.
     */
    public static class SharePhotoPanelConfig {
    }
}
