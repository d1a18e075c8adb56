/*
 * Carries the client configuration delivered as JSON, as a passive data object whose public fields
 * are bound to JSON keys through Gson's @SerializedName annotations. Fields with initializers hold
 * fallback values that survive when a key is absent, provided the object is built through its
 * no-argument constructor; fields without one stay null, zero or false. Nested static classes
 * model sub-objects for device, share, push, motion and wallet settings, and two time-window
 * classes are chained by inheritance so keyword entries reuse the start and end timestamps. The
 * only behavior is value equality on DeviceConfig.
 */
package com.velbeno.gifshow.model.response;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.Gsons;
import net.sydavik.KNetApiConfig;

import java.util.List;
import java.util.Map;

/**
 * Fields are public and mutable and are written directly by the deserializer, with no validation
 * or range checks, so readers must handle null lists, strings and nested objects for any key the
 * server omits.
 */
public final class AppConfig {
    @SerializedName("brandColorStyle")
    public int mBrandColorStyle;
    /**
     * The annotation string, not the field name, is the wire key; several fields below are named
     * differently from their keys (for example mHeadWearConfig reads "headWearCenterUrl"), so
     * search by the quoted key when tracing a server value.
     */
    @SerializedName("cdn_count_threshold")
    public int mCdnCountThreshold = 10;
    @SerializedName("cdn_fail_threshold")
    public float mCdnFailThreshold = 0.5f;
    @SerializedName("comment_place_holder")
    public String mDefaultComment;
    @SerializedName("head_wear_config")
    public List<IdKeywordTimeConfig> mIDKeywordTimeConfigList;
    @SerializedName("androidPushConfig")
    public PushConfig mPushConfig;
    @SerializedName("salesAuthorizationText")
    public String mSalesAuthorizationText;
    @SerializedName("share_config")
    public ShareConfig mShareConfig;
    @SerializedName("share_music_url")
    public String mShareMusicUrl;
    @SerializedName("share_tag_url")
    public String mShareTagUrl;
    @SerializedName("user_id_encrypted")
    public String mUserIdEncrypted;
    @SerializedName("pushInterval")
    public long mPushInterval = 0;
    @SerializedName("share_url_copy")
    public String mShareUrlCopy = "https://m.share.example/i/photo/lwx";
    @SerializedName("share_user_url")
    public String mShareUserUrl = "https://m.share.example/user/";

    @SerializedName("followRecommendDisplayCount")
    public int mFollowRecommendDisplayCount = 0;
    @SerializedName("productionMvCollection")
    public int mProductionMvCollection = 0;
    @SerializedName("wifi_retry_upload")
    public boolean mWifiRetryUpload = true;
    @SerializedName("ad_redirect_deeplink")
    public String mAdRedirectDeepLink;

    /**
     * Read through Gsons.BooleanAdapter instead of Gson's built-in boolean handling, so which JSON
     * forms this key accepts is decided by that adapter.
     */
    @SerializedName("photo_lesson_icon_show")
    @JsonAdapter(Gsons.BooleanAdapter.class)
    public boolean mPhotoLessonIconShow;
    @SerializedName("photo_lesson_lastest_update_time")
    public long mPhotoLessonLastestUpdateTime;
    @SerializedName("live_play_opengl_on")
    public boolean mLivePlayOpenglOn = true;

    @SerializedName("maxPushFoldCount")
    public int mMaxPushFoldCount = 18;
    @SerializedName("enableNotificationHoldout")
    public boolean mEnableNotificationHoldout;

    @SerializedName("device_config")
    public DeviceConfig mDeviceConfig;

    @SerializedName("phonecode_interval")
    public int mPhonecodeInterval = 30;

    /**
     * 15 * 60 * 1000L = 900,000 ms, fifteen minutes, computed in long arithmetic because of the L
     * suffix.
     */
    @SerializedName("passive_rating_time")
    public long mPassiveRatingTime = 15 * 60 * 1000L; //ms

    /**
     * 10 * 60 * 1000L = 600,000 ms, ten minutes.
     */
    @SerializedName("active_rating_time")
    public long mActiveRatingTime = 10 * 60 * 1000L; //ms

    @SerializedName("rating_need_startup_counts")
    public int mRatingNeedStartupCounts = 7;

    /**
     * 7 * 24 * 60 * 60 = 604,800 is computed in int, then multiplied by 1000L in long, giving
     * 604,800,000 ms, seven days.
     */
    @SerializedName("rating_need_startup_time")
    public long mRatingNeedStartupTime = 7 * 24 * 60 * 60 * 1000L; //ms

    @SerializedName("feedCoverPrefetchCount")
    public int mFeedCoverPrefetchCount = 4;

    /**
     * Same fifteen-minute default as mPassiveRatingTime: 900,000 ms.
     */
    @SerializedName("feedRefreshInterval")
    public long mFeedRefreshInterval = 15 * 60 * 1000L; //ms

    @SerializedName("photo_poll_switch")
    public boolean mPhotoPollSwitch = false;

    @SerializedName("mvTemplatePoint")
    public int mvTemplatePoint = 0;

    @SerializedName("enableUnloginPhotoUpload")
    public int mEnableUnloginPhotoUpload = 1;
    @SerializedName("enableUnloginMusicSearch")
    public int mEnableUnloginMusicSearch = 1;

    /**
     * Bound to "tokenRefreshPeriodMillis"; 24 * 3600 * 1000L = 86,400,000 ms, one day.
     */
    @SerializedName("tokenRefreshPeriodMillis")
    public long mRefreshServiceTokenIntervalMS = 24 * 3600 * 1000L;

    @SerializedName("enableUploadLongTimeVideo")
    public boolean mEnableUploadLongTimeVideo;

    @SerializedName("selfProfilePageShowPymkCountPerDay")
    public int mSelfProfilePageShowPymkCountPerDay = 1;
    @SerializedName("pymkFriendCount")
    public int mPymkFriendCount = 0;

    @SerializedName("mvServiceLookupLimit")
    public int mMvServiceLookupLimit = 10;

    @SerializedName("motion_config")
    public MotionConfig mMotionConfig;

    @SerializedName("beautyLevelType")
    public int mBeautyLevelType = -1;

    @SerializedName("enableUserPoke")
    public boolean mEnableUserPoke;

    @SerializedName("userSexSetting")
    public List<String> mUserSexSetting;

    @SerializedName("enablePostPageBubble")
    public int mEnablePostPageBubble;

    @SerializedName("globalLoginBoardDisplay")
    public boolean mGlobalLoginBoardDisplay = true;

    @SerializedName("enablePostPageLocation")
    public int mEablePostPageLocation;
    @SerializedName("hide_nearby_tab")
    public boolean mHideNearbyTab = false;

    @SerializedName("profileCanTopThreshold")
    public int mProfileCanTopThreshold;

    @SerializedName("searchTabList")
    public List<String> mSearchTabSequence;

    @SerializedName("comboLogReportPage")
    public List<String> mComboLogReportPage;

    @SerializedName("userProfileModifySetting")
    public boolean mIsShowUserProfileModifySetting;

    @SerializedName("liveCommentMaxLength")
    public int mLiveCommentMaxLength = 100;

    /**
     * An absent key leaves the map null; when present, each string key maps to its own list, which
     * may itself be empty.
     */
    @SerializedName("effectsTopicHashTagMap")
    public Map<String, List<String>> mEffectsTopicHashTagMap;

    @SerializedName("autoEnterCopa")
    public boolean mAutoEnterCopa;

    @SerializedName("headWearCenterUrl")
    public String mHeadWearConfig;

    @SerializedName("message_official_ids")
    public List<String> mOfficialUids;

    @SerializedName("defaultUserBirthday")
    public String mDefaultUserBirthday;

    @SerializedName("commentEffectsCandidateWords")
    public List<String> mCommentEffectKeyWords;

    @SerializedName("enableCommentEffects")
    public int mEnableCommentEffects;

    @SerializedName("commentEffectsGuideContent")
    public String mCommentEffectsGuideContent;

    @SerializedName("commentEffectsId")
    public int mCommentEffectsId;

    @SerializedName("emojiAbtest")
    public int mEmojiAbtest;

    @SerializedName("overseaHomePageAutoPlayType")
    public int mOverseaHomePageAutoPlayType = 1;
    @SerializedName("overseaTestSpeedTimeoutMs")
    public long overseaTestSpeedTimeoutMs = 3000;
    @SerializedName("overseaGoodIdcThresholdMs")
    public int overseaGoodIdcThresholdMs = 200;
    @SerializedName("emojiGuideTextJsonFileUrl")
    public String mEmojiGuideTextFileUrl;
    @SerializedName("enableKeepOuterShootingEntrance")
    public int enableKeepOuterShootingEntrance = 0;
    @SerializedName("enableOuterShootingEntrance")
    public int enableOuterShootingEntrance = 0;

    /**
     * The "quicList" object is deserialized into KNetApiConfig, so its accepted shape is whatever
     * that class declares.
     */
    @SerializedName("quicList")
    public KNetApiConfig kNetApiConfig;

    @SerializedName("hit_select_test")
    public boolean hitSelectTest;

    @SerializedName("need_select_test")
    public boolean needSelectTest;

    @SerializedName("showLiveTipOnDiscover")
    public boolean showLiveTipOnDiscover;

    @SerializedName("overseaEnablePlayerCache")
    public int overseaEnablePlayerCache = 1;

    @SerializedName("enableFullScreenResize")
    public int enableFullScreenResize;

    @SerializedName("koin_config")
    public KoinConfig mKoinConfig;

    /**
     * Value type compared field by field; equals and hashCode both cover exactly the four fields
     * below, and any field added here must be added to both so equal objects keep equal hashes.
     */
    public static class DeviceConfig {
        @SerializedName("recordWidth")
        public int mRecordWidth;
        @SerializedName("recordHeight")
        public int mRecordHeight;
        @SerializedName("beautifyDefaultOpen")
        public boolean mBeautifyDefaultOpen = true;

        @SerializedName("cameraApiVer")
        public int mCameraApiVer;

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold. Example: width 720, height 1280, beautify true, camera
            // 2 gives 720, then 23600, then 731601, then 22679633; larger values overflow and wrap
            // silently, as Java int arithmetic does.
            int result = mRecordWidth;
            result = 31 * result + mRecordHeight;
            result = 31 * result + (mBeautifyDefaultOpen ? 1 : 0);
            result = 31 * result + mCameraApiVer;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;

            // instanceof also returns false for null, so a null argument yields false; because the
            // class is not final, a subclass instance with the same four values also compares
            // equal.
            if (!(obj instanceof DeviceConfig))
                return false;

            DeviceConfig target = (DeviceConfig) obj;
            if (mRecordWidth != target.mRecordWidth)
                return false;
            if (mRecordHeight != target.mRecordHeight)
                return false;
            if (mBeautifyDefaultOpen != target.mBeautifyDefaultOpen)
                return false;
            if (mCameraApiVer != target.mCameraApiVer)
                return false;
            return true;
        }
    }

    /**
     * Apart from mBridgeForceCheckSwitch, nothing here has an initializer, so absent keys give
     * false, 0, 0.0 or null.
     */
    public static class ShareConfig {
        @SerializedName("enable_default")
        public boolean mDefault;

        @SerializedName("defalut")
        public ShareChannelConfig mDefaultConfig;

        /**
         * Kept as a raw Gson JsonObject rather than mapped to a class, so per-platform entries
         * under "cc" are not type-checked at parse time and must be read by key by the caller.
         */
        @SerializedName("cc")
        public com.google.gson.JsonObject mPlatforms;

        @SerializedName("base_host")
        public String mBaseUrl;

        @SerializedName("facebookStoryEoyContentType")
        public int mFacebookStoryEoyContentType;

        @SerializedName("breathStartTime")
        public double mBreathStartTime;

        @SerializedName("breathStartPercent")
        public double mBreathStartPercent;

        @SerializedName("iconBreathLoop")
        public boolean mIconBreathLoop;

        @SerializedName("shareGuideIconShowMaxNumClicked")
        public int mShareGuideIconShowMaxNumClicked;

        @SerializedName("shareGuideIconShowMaxNum")
        public int mShareGuideIconShowMaxNum;

        @SerializedName("shareGuideReasonShowMaxNum")
        public int mShareGuideReasonShowMaxNum;

        @SerializedName("shareReasonMap")
        public Map<String, String> mShareReasonMap;

        @SerializedName("copylinkSuccessShareStyle")
        public int mCopylinkSuccessShareStyle;

        /**
         * A JSON array of strings becomes a String[]; the field stays null when the key is absent.
         */
        @SerializedName("shareChannelEffectConfig")
        public String[] mShareChannelEffectList;

        @SerializedName("copylinkSuccessSharePanelChannel")
        public String[] mCopylinkSuccessSharePanelChannel;

        @SerializedName("bridgeForceCheckSwitch")
        public boolean mBridgeForceCheckSwitch = true;

        @SerializedName("packageIdPattern")
        public String mPackageIdPattern;

        @SerializedName("sideloadingSwitch")
        public boolean mSideloadingSwitch;

        /**
         * mShort defaults to true when "short" is absent; mPrefix has no default.
         */
        public static class ShareChannelConfig {
            @SerializedName("short")
            public boolean mShort = true;

            @SerializedName("prefix")
            public String mPrefix;
        }
    }

    /**
     * No field has an initializer, so an omitted key reads as 0 or false.
     */
    public static final class PushConfig {
        @SerializedName("minPushInterval")
        public long mMinPushInterval;
        @SerializedName("maxPushCountInOneWeek")
        public int mMaxPushCountInOneWeek;
        @SerializedName("onStartup")
        public boolean mShowOnStartup;
        @SerializedName("onSignup")
        public boolean mShowOnSignup;
        @SerializedName("onLike")
        public boolean mShowOnLike;
        @SerializedName("onOpenProfilePage")
        public boolean mShowOnOpenProfilePage;
        @SerializedName("onOpenNotifyPage")
        public boolean mShowOnOpenNotifyPage;
    }

    public static final class FacebookFriendSilentConfig {
        @SerializedName("enable")
        public int mSilentUpdateFacebookFriend;
        @SerializedName("intervalDay")
        public int mSilentUpdateFacebookFriendInterval = 1000;
    }

    /**
     * Inherits "keyword" from KeywordTimeConfig and "startTs"/"endTs" from TimeRangeConfig, so
     * each head_wear_config entry is read from four keys: id, keyword, startTs and endTs.
     */
    public static final class IdKeywordTimeConfig extends MotionConfig.KeywordTimeConfig {
        @SerializedName("id")
        public String id;
    }

    public static final class MotionConfig {
        /**
         * Holds a start and end timestamp as read; nothing checks that start is not after end, and
         * both are 0 when absent.
         */
        public static class TimeRangeConfig {
            @SerializedName("startTs")
            public long mStartTs;
            @SerializedName("endTs")
            public long mEndTs;
        }

        public static class KeywordTimeConfig extends TimeRangeConfig {
            @SerializedName("keyword")
            public String mKeyword;
        }

        @SerializedName("like")
        public TimeRangeConfig mVideoLikeTimeConfig;
        @SerializedName("commentKeyword")
        public KeywordTimeConfig mVideoCommentKeywordTimeConfig;
        @SerializedName("commentLike")
        public TimeRangeConfig mCommentLikeTimeConfig;
    }

    /**
     * mShowWalletEntrance is false unless the key is present and true.
     */
    public static class KoinConfig {
        @SerializedName("wallet_entrance")
        public boolean mShowWalletEntrance = false;
    }
}
