/*
 * Holds a large configuration response that Gson binds key by key into flat fields and seven
 * nested classes, two of which nest further. Keys mix snake_case and camelCase and often differ
 * from the field names, so a lookup must go by the SerializedName, not the Java name. Primitive
 * fields read 0 or false when their key is absent, while boxed, list, map and object fields stay
 * null, so callers must null-check nested configs and collections.
 */
package com.velbeno.gifshow.model.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;
import net.sydavik.KNetApiConfig;

/**
 * JSON model read and written by ColdStartConfigResponse$TypeAdapter.
 */
public class ColdStartConfigResponse {
    /**
     * The key emojiGuideTextJsonFileUrl fills a field whose name omits Json.
     */
    @SerializedName("emojiGuideTextJsonFileUrl")
    public String mEmojiGuideTextFileUrl;
    /**
     * An int rather than a boolean, so callers compare its value instead of testing truth.
     */
    @SerializedName("emojiAbtest")
    public int mEmojiAbtest;
    /**
     * Another int-typed switch; several enable keys here are ints and others are booleans, so
     * check each type before comparing.
     */
    @SerializedName("enableCommentEffects")
    public int mEnableCommentEffects;
    @SerializedName("commentEffectsGuideContent")
    public String mCommentEffectsGuideContent;
    /**
     * The key commentEffectsCandidateWords fills mCommentEffectKeyWords; it is null when the key
     * is absent and empty when the array is empty.
     */
    @SerializedName("commentEffectsCandidateWords")
    public List<String> mCommentEffectKeyWords;
    @SerializedName("commentEffectsId")
    public int mCommentEffectsId;
    /**
     * This threshold is an int, while the timeout below it is a long.
     */
    @SerializedName("overseaGoodIdcThresholdMs")
    public int overseaGoodIdcThresholdMs;
    @SerializedName("overseaTestSpeedTimeoutMs")
    public long overseaTestSpeedTimeoutMs;
    /**
     * A boxed Boolean, so null means the key was absent, which differs from an explicit false.
     */
    @SerializedName("photo_lesson_icon_show")
    public Boolean mPhotoLessonIconShow;
    /**
     * Gson matches keys character for character, so this key must stay exactly as the server sends
     * it.
     */
    @SerializedName("photo_lesson_lastest_update_time")
    public long mPhotoLessonLastestUpdateTime;
    @SerializedName("brandColorStyle")
    public int mBrandColorStyle;
    @SerializedName("wifi_retry_upload")
    public boolean mWifiRetryUpload;
    @SerializedName("defaultUserBirthday")
    public String mDefaultUserBirthday;
    @SerializedName("salesAuthorizationText")
    public String mSalesAuthorizationText;
    @SerializedName("live_play_opengl_on")
    public boolean mLivePlayOpenglOn;
    @SerializedName("liveCommentMaxLength")
    public int mLiveCommentMaxLength;
    /**
     * Nested KoinConfig; null if koin_config is absent or JSON null.
     */
    @SerializedName("koin_config")
    public ColdStartConfigResponse.KoinConfig mKoinConfig;
    @SerializedName("overseaHomePageAutoPlayType")
    public int mOverseaHomePageAutoPlayType;
    @SerializedName("overseaEnablePlayerCache")
    public int overseaEnablePlayerCache;
    /**
     * The key quicList fills a KNetApiConfig object.
     */
    @SerializedName("quicList")
    public KNetApiConfig kNetApiConfig;
    /**
     * The key userProfileModifySetting fills mIsShowUserProfileModifySetting.
     */
    @SerializedName("userProfileModifySetting")
    public boolean mIsShowUserProfileModifySetting;
    @SerializedName("userSexSetting")
    public List<String> mUserSexSetting;
    @SerializedName("share_config")
    public ColdStartConfigResponse.ShareConfig mShareConfig;
    @SerializedName("device_config")
    public ColdStartConfigResponse.DeviceConfig mDeviceConfig;
    @SerializedName("share_url_copy")
    public String mShareUrlCopy;
    @SerializedName("phonecode_interval")
    public int mPhonecodeInterval;
    @SerializedName("passive_rating_time")
    public long mPassiveRatingTime;
    @SerializedName("active_rating_time")
    public long mActiveRatingTime;
    @SerializedName("rating_need_startup_counts")
    public int mRatingNeedStartupCounts;
    @SerializedName("rating_need_startup_time")
    public long mRatingNeedStartupTime;
    @SerializedName("feedCoverPrefetchCount")
    public int mFeedCoverPrefetchCount;
    @SerializedName("feedRefreshInterval")
    public long mFeedRefreshInterval;
    @SerializedName("enableUploadLongTimeVideo")
    public boolean mEnableUploadLongTimeVideo;
    @SerializedName("share_user_url")
    public String mShareUserUrl;
    @SerializedName("share_tag_url")
    public String mShareTagUrl;
    @SerializedName("share_music_url")
    public String mShareMusicUrl;
    @SerializedName("cdn_count_threshold")
    public int mCdnCountThreshold;
    /**
     * A float, unlike the int count threshold above it, so a value of 0.5 reads as 0.5 and is not
     * truncated.
     */
    @SerializedName("cdn_fail_threshold")
    public float mCdnFailThreshold;
    @SerializedName("followRecommendDisplayCount")
    public int mFollowRecommendDisplayCount;
    @SerializedName("pushInterval")
    public long mPushInterval;
    @SerializedName("productionMvCollection")
    public int mProductionMvCollection;
    /**
     * Each topic key maps to a list of strings built from a JSON array; a key a holding the array
     * x, y gives a mapped to [x, y].
     */
    @SerializedName("effectsTopicHashTagMap")
    public Map<String, List<String>> mEffectsTopicHashTagMap;
    @SerializedName("maxPushFoldCount")
    public int mMaxPushFoldCount;
    @SerializedName("photo_poll_switch")
    public boolean mPhotoPollSwitch;
    /**
     * The key searchTabList fills mSearchTabSequence, and the list keeps the JSON array order.
     */
    @SerializedName("searchTabList")
    public List<String> mSearchTabSequence;
    @SerializedName("mvTemplatePoint")
    public int mvTemplatePoint;
    @SerializedName("enablePostPageBubble")
    public int mEnablePostPageBubble;
    /**
     * The key enablePostPageLocation fills mEablePostPageLocation, an int.
     */
    @SerializedName("enablePostPageLocation")
    public int mEablePostPageLocation;
    @SerializedName("enableUnloginPhotoUpload")
    public int mEnableUnloginPhotoUpload;
    @SerializedName("enableUnloginMusicSearch")
    public int mEnableUnloginMusicSearch;
    /**
     * The key tokenRefreshPeriodMillis fills mRefreshServiceTokenIntervalMS, a long.
     */
    @SerializedName("tokenRefreshPeriodMillis")
    public long mRefreshServiceTokenIntervalMS;
    @SerializedName("motion_config")
    public ColdStartConfigResponse.MotionConfig mMotionConfig;
    /**
     * The key head_wear_config fills a list of IDKeywordTimeConfig, each holding start, end,
     * keyword and id.
     */
    @SerializedName("head_wear_config")
    public List<ColdStartConfigResponse.IDKeywordTimeConfig> mIDKeywordTimeConfigList;
    /**
     * The key comment_place_holder fills mDefaultComment.
     */
    @SerializedName("comment_place_holder")
    public String mDefaultComment;
    @SerializedName("selfProfilePageShowPymkCountPerDay")
    public int mSelfProfilePageShowPymkCountPerDay;
    @SerializedName("pymkFriendCount")
    public int mPymkFriendCount;
    @SerializedName("user_id_encrypted")
    public String mUserIdEncrypted;
    @SerializedName("profileCanTopThreshold")
    public int mProfileCanTopThreshold;
    /**
     * This and the next flag are separate booleans; each is false when its key is absent.
     */
    @SerializedName("need_select_test")
    public boolean needSelectTest;
    @SerializedName("hit_select_test")
    public boolean hitSelectTest;
    @SerializedName("enableFullScreenResize")
    public int enableFullScreenResize;
    @SerializedName("mvServiceLookupLimit")
    public int mMvServiceLookupLimit;
    @SerializedName("showLiveTipOnDiscover")
    public boolean showLiveTipOnDiscover;
    @SerializedName("autoEnterCopa")
    public boolean mAutoEnterCopa;
    /**
     * The key message_official_ids fills mOfficialUids with strings.
     */
    @SerializedName("message_official_ids")
    public List<String> mOfficialUids;
    @SerializedName("enableUserPoke")
    public boolean mEnableUserPoke;
    @SerializedName("beautyLevelType")
    public int mBeautyLevelType;
    @SerializedName("enableNotificationHoldout")
    public boolean mEnableNotificationHoldout;
    @SerializedName("globalLoginBoardDisplay")
    public boolean mGlobalLoginBoardDisplay;
    /**
     * The key headWearCenterUrl fills mHeadWearConfig, a plain string and not a config object.
     */
    @SerializedName("headWearCenterUrl")
    public String mHeadWearConfig;
    @SerializedName("enableOuterShootingEntrance")
    public int enableOuterShootingEntrance;
    @SerializedName("enableKeepOuterShootingEntrance")
    public int enableKeepOuterShootingEntrance;
    @SerializedName("comboLogReportPage")
    public List<String> mComboLogReportPage;
    @SerializedName("hide_nearby_tab")
    public boolean mHideNearbyTab;
    /**
     * The key androidPushConfig fills the nested PushConfig.
     */
    @SerializedName("androidPushConfig")
    public ColdStartConfigResponse.PushConfig mPushConfig;
    @SerializedName("ad_redirect_deeplink")
    public String mAdRedirectDeepLink;

    /**
     * JSON model read and written by ColdStartConfigResponse$DeviceConfig$TypeAdapter.
     */
    public static class DeviceConfig {
        /**
         * Width and height are separate ints, each 0 when its key is absent.
         */
        @SerializedName("recordWidth")
        public int mRecordWidth;
        @SerializedName("recordHeight")
        public int mRecordHeight;
        @SerializedName("beautifyDefaultOpen")
        public boolean mBeautifyDefaultOpen;
        @SerializedName("cameraApiVer")
        public int mCameraApiVer;
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$IDKeywordTimeConfig$TypeAdapter.
     */
    public static class IDKeywordTimeConfig {
        /**
         * Start and end are longs; the same startTs and endTs keys recur in KeywordConfig and
         * TimeConfig.
         */
        @SerializedName("startTs")
        public long mStartTs;
        @SerializedName("endTs")
        public long mEndTs;
        @SerializedName("keyword")
        public String mKeyword;
        /**
         * Unlike KeywordConfig, this class also carries an id.
         */
        @SerializedName("id")
        public String id;
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$KoinConfig$TypeAdapter.
     */
    public static class KoinConfig {
        @SerializedName("wallet_entrance")
        public boolean mShowWalletEntrance;
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$MotionConfig$TypeAdapter.
     */
    public static class MotionConfig {
        /**
         * like and commentLike share the TimeConfig type, while commentKeyword uses KeywordConfig,
         * which adds a keyword.
         */
        @SerializedName("like")
        public ColdStartConfigResponse.MotionConfig.TimeConfig mVideoLikeTimeConfig;
        @SerializedName("commentLike")
        public ColdStartConfigResponse.MotionConfig.TimeConfig mCommentLikeTimeConfig;
        @SerializedName("commentKeyword")
        public ColdStartConfigResponse.MotionConfig.KeywordConfig mVideoCommentKeywordTimeConfig;

        /**
         * JSON model read and written by ColdStartConfigResponse$MotionConfig$KeywordConfig$TypeAdapter.
         */
        public static class KeywordConfig {
            @SerializedName("startTs")
            public long mStartTs;
            @SerializedName("endTs")
            public long mEndTs;
            @SerializedName("keyword")
            public String mKeyword;
        }

        /**
         * JSON model read and written by ColdStartConfigResponse$MotionConfig$TimeConfig$TypeAdapter.
         */
        public static class TimeConfig {
            @SerializedName("startTs")
            public long mStartTs;
            @SerializedName("endTs")
            public long mEndTs;
        }
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$PushConfig$TypeAdapter.
     */
    public static class PushConfig {
        /**
         * An int cap beside the long minPushInterval; the on-keys are booleans, each false when
         * absent.
         */
        @SerializedName("maxPushCountInOneWeek")
        public int mMaxPushCountInOneWeek;
        @SerializedName("onOpenNotifyPage")
        public boolean mShowOnOpenNotifyPage;
        @SerializedName("onLike")
        public boolean mShowOnLike;
        @SerializedName("onStartup")
        public boolean mShowOnStartup;
        @SerializedName("onOpenProfilePage")
        public boolean mShowOnOpenProfilePage;
        @SerializedName("minPushInterval")
        public long mMinPushInterval;
        @SerializedName("onSignup")
        public boolean mShowOnSignup;
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$RequestFacebookFriend$TypeAdapter.
     */
    public static class RequestFacebookFriend {
        /**
         * The key intervalDay fills mSilentUpdateFacebookFriendInterval.
         */
        @SerializedName("intervalDay")
        public int mSilentUpdateFacebookFriendInterval;
        /**
         * The key enable fills an int, not a boolean.
         */
        @SerializedName("enable")
        public int mSilentUpdateFacebookFriend;
    }

    /**
     * JSON model read and written by ColdStartConfigResponse$ShareConfig$TypeAdapter.
     */
    public static class ShareConfig {
        /**
         * The key enable_default fills mDefault; it is separate from the defalut object below.
         */
        @SerializedName("enable_default")
        public boolean mDefault;
        @SerializedName("shareGuideIconShowMaxNum")
        public int mShareGuideIconShowMaxNum;
        @SerializedName("bridgeForceCheckSwitch")
        public boolean mBridgeForceCheckSwitch;
        /**
         * Read from a JSON array into a String[], and null when absent.
         */
        @SerializedName("copylinkSuccessSharePanelChannel")
        public String[] mCopylinkSuccessSharePanelChannel;
        @SerializedName("copylinkSuccessShareStyle")
        public int mCopylinkSuccessShareStyle;
        @SerializedName("shareGuideReasonShowMaxNum")
        public int mShareGuideReasonShowMaxNum;
        @SerializedName("shareChannelEffectConfig")
        public String[] mShareChannelEffectList;
        @SerializedName("iconBreathLoop")
        public boolean mIconBreathLoop;
        @SerializedName("packageIdPattern")
        public String mPackageIdPattern;
        @SerializedName("shareGuideIconShowMaxNumClicked")
        public int mShareGuideIconShowMaxNumClicked;
        /**
         * Both breath start values, this one and the percent below, are doubles.
         */
        @SerializedName("breathStartTime")
        public double mBreathStartTime;
        /**
         * A string-to-string map read from a JSON object.
         */
        @SerializedName("shareReasonMap")
        public Map<String, String> mShareReasonMap;
        /**
         * The key cc keeps its value as a raw JsonObject tree that is not bound to a model, so
         * readers pull its members by name.
         */
        @SerializedName("cc")
        public JsonObject mPlatforms;
        /**
         * The key base_host fills mBaseUrl.
         */
        @SerializedName("base_host")
        public String mBaseUrl;
        /**
         * The key defalut fills mDefaultConfig; Gson matches keys exactly, so this spelling must
         * match the JSON.
         */
        @SerializedName("defalut")
        public ColdStartConfigResponse.ShareConfig.DefaultConfig mDefaultConfig;
        @SerializedName("breathStartPercent")
        public double mBreathStartPercent;
        @SerializedName("sideloadingSwitch")
        public boolean mSideloadingSwitch;
        @SerializedName("facebookStoryEoyContentType")
        public int mFacebookStoryEoyContentType;

        /**
         * JSON model read and written by ColdStartConfigResponse$ShareConfig$DefaultConfig$TypeAdapter.
         */
        public static class DefaultConfig {
            /**
             * short is a Java keyword, so the key short maps to mShort.
             */
            @SerializedName("short")
            public boolean mShort;
            @SerializedName("prefix")
            public String mPrefix;
        }
    }
}
