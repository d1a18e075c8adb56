/*
 * Holds the settings the server sends at hot start, each read from the JSON key in its annotation
 * rather than from the Java name, which differs for several fields. Nested objects for the ad
 * strategy, log collection and photo MV are parsed into the static classes below. Any key absent
 * from the payload leaves its field at the Java default: 0, false or null.
 */
package com.velbeno.gifshow.model.response;

import app.api2.LogPolicyHolder;
import app.config4.DowngradeConfig;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * JSON model read and written by HotStartConfigResponse$TypeAdapter.
 */
public class HotStartConfigResponse {
    @SerializedName("us_cmd_switch")
    public int mUsCmdSwitch;
    @SerializedName("tag_hash_type")
    public int mTagHashType;
    @SerializedName("record_long_video_switch")
    public int mRecordLongVideoSwitch;
    @SerializedName("promotionEarnRequestShuffleTimeMills")
    public int mPromotionEarnRequestShuffleTimeMills;
    @SerializedName("user_text")
    public String mUserText;
    @SerializedName("showProhibitDialog")
    public boolean showProhibitDialog;
    @SerializedName("user_profile_bg_url")
    public String mUserProfileBgUrl;
    @SerializedName("owner_id")
    public String mOwnerId;
    @SerializedName("owner_name")
    public String mOwnerName;
    @SerializedName("owner_sex")
    public String mOwnerSex;
    @SerializedName("owner_head")
    public String mOwnerHead;
    @SerializedName("webDomain")
    public List<String> webDomainList;
    @SerializedName("feed_downgrade_config")
    public DowngradeConfig feedDowngradleConfig;
    @SerializedName("enableNewDetailMusicTag")
    public boolean mEnableNewDetailMusicTag;
    @SerializedName("bucket")
    public String bucket;
    @SerializedName("currentCountry")
    public String currentCountry;
    @SerializedName("photoMvConfig")
    public HotStartConfigResponse.PhotoMvConfig photoMvConfig;
    /**
     * The JSON key envtagsExecute, not the field name, decides what is read here; renaming the
     * field leaves parsing unchanged, while changing the annotation does not.
     */
    @SerializedName("envtagsExecute")
    public boolean enableScanenvtags_new;
    @SerializedName("newLaunchEventAnalyzer")
    public boolean newLaunchEventAnalyzer;
    @SerializedName("likeThenShareLimitCount")
    public int likeThenShareLimitCount;
    @SerializedName("playThenShareLimitCount")
    public int playThenShareLimitCount;
    /**
     * Emoji strings in server order; null when the key is missing.
     */
    @SerializedName("commentEmoji")
    public List<String> mCommentEmoji;
    @SerializedName("bulldogCommentEmojiPanel")
    public List<String> bulldogCommentEmojiPanel;
    @SerializedName("profileLikeCountFix")
    public int mProfileLikeCountFix;
    @SerializedName("enableReleaseEditorPlayer")
    public boolean enableReleaseEditorPlayer;
    @SerializedName("mvTextBucksSupport")
    public boolean mvTextBucksSupport;
    @SerializedName("isNewDevice")
    public boolean mIsNewDevice;
    @SerializedName("enableNoNetworkInterceptor")
    public boolean enableNoNetworkInterceptor;
    /**
     * Read from show_play_progress_duration as an int; this model does not fix its unit.
     */
    @SerializedName("show_play_progress_duration")
    public int mShowPlayerProgressbarDuration;
    /**
     * Null when the payload has no ad object; when present, only its placementList is read.
     */
    @SerializedName("ad")
    public HotStartConfigResponse.AdStrategy ad;
    /**
     * Wraps a LogPolicyHolder one level down, so the JSON nests logPolicy inside
     * log_collect_config.
     */
    @SerializedName("log_collect_config")
    public HotStartConfigResponse.LogCollectConfig mLogCollectConfig;
    @SerializedName("partnerType")
    public int mPartnerType;
    /**
     * A key separate from bucket above; both are kept as plain strings.
     */
    @SerializedName("currentBucket")
    public String currentBucket;

    /**
     * JSON model read and written by HotStartConfigResponse$AdStrategy$TypeAdapter.
     */
    public static class AdStrategy {
        @SerializedName("placementList")
        public List<String> placementList;
    }

    /**
     * JSON model read and written by HotStartConfigResponse$LogCollectConfig$TypeAdapter.
     */
    public static class LogCollectConfig {
        @SerializedName("logPolicy")
        public LogPolicyHolder mLogPolicy;
    }

    /**
     * JSON model read and written by HotStartConfigResponse$PhotoMvConfig$TypeAdapter.
     */
    public static class PhotoMvConfig {
        /**
         * Stays false when the key is absent.
         */
        @SerializedName("entranceIsOpen")
        public boolean entranceIsOpen;
    }
}
