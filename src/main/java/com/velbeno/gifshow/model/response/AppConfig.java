package com.velbeno.gifshow.model.response;

import com.velbeno.gifshow.Gsons;
import net.sydavik.KNetApiConfig;

import java.util.List;
import java.util.Map;

/**
 * Client configuration parsed by Gson. The initializers act as defaults, and they survive only
 * when the JSON omits the key and the object is created through its constructor.
 */
public final class AppConfig {
    @ed.c_2("brandColorStyle")
    public int mBrandColorStyle;
    @ed.c_2("cdn_count_threshold")
    public int mCdnCountThreshold = 10;
    @ed.c_2("cdn_fail_threshold")
    public float mCdnFailThreshold = 0.5f;
    @ed.c_2("comment_place_holder")
    public String mDefaultComment;
    @ed.c_2("head_wear_config")
    public List<IdKeywordTimeConfig> mIDKeywordTimeConfigList;
    @ed.c_2("androidPushConfig")
    public PushConfig mPushConfig;
    @ed.c_2("salesAuthorizationText")
    public String mSalesAuthorizationText;
    @ed.c_2("share_config")
    public ShareConfig mShareConfig;
    @ed.c_2("share_music_url")
    public String mShareMusicUrl;
    @ed.c_2("share_tag_url")
    public String mShareTagUrl;
    @ed.c_2("user_id_encrypted")
    public String mUserIdEncrypted;
    @ed.c_2("pushInterval")
    public long mPushInterval = 0;
    @ed.c_2("share_url_copy")
    public String mShareUrlCopy = "https://m.share.example/i/photo/lwx";
    @ed.c_2("share_user_url")
    public String mShareUserUrl = "https://m.share.example/user/";

    @ed.c_2("followRecommendDisplayCount")
    public int mFollowRecommendDisplayCount = 0;
    @ed.c_2("productionMvCollection")
    public int mProductionMvCollection = 0;
    @ed.c_2("wifi_retry_upload")
    public boolean mWifiRetryUpload = true;
    @ed.c_2("ad_redirect_deeplink")
    public String mAdRedirectDeepLink;

    @ed.c_2("photo_lesson_icon_show")
    @ed.b_2(Gsons.BooleanAdapter.class)
    public boolean mPhotoLessonIconShow;
    @ed.c_2("photo_lesson_lastest_update_time")
    public long mPhotoLessonLastestUpdateTime;
    @ed.c_2("live_play_opengl_on")
    public boolean mLivePlayOpenglOn = true;

    @ed.c_2("maxPushFoldCount")
    public int mMaxPushFoldCount = 18;
    @ed.c_2("enableNotificationHoldout")
    public boolean mEnableNotificationHoldout;

    @ed.c_2("device_config")
    public DeviceConfig mDeviceConfig;

    @ed.c_2("phonecode_interval")
    public int mPhonecodeInterval = 30;

    @ed.c_2("passive_rating_time")
    public long mPassiveRatingTime = 15 * 60 * 1000L; //ms

    @ed.c_2("active_rating_time")
    public long mActiveRatingTime = 10 * 60 * 1000L; //ms

    @ed.c_2("rating_need_startup_counts")
    public int mRatingNeedStartupCounts = 7;

    @ed.c_2("rating_need_startup_time")
    public long mRatingNeedStartupTime = 7 * 24 * 60 * 60 * 1000L; //ms

    @ed.c_2("feedCoverPrefetchCount")
    public int mFeedCoverPrefetchCount = 4;

    @ed.c_2("feedRefreshInterval")
    public long mFeedRefreshInterval = 15 * 60 * 1000L; //ms

    @ed.c_2("photo_poll_switch")
    public boolean mPhotoPollSwitch = false;

    @ed.c_2("mvTemplatePoint")
    public int mvTemplatePoint = 0;

    @ed.c_2("enableUnloginPhotoUpload")
    public int mEnableUnloginPhotoUpload = 1;
    @ed.c_2("enableUnloginMusicSearch")
    public int mEnableUnloginMusicSearch = 1;

    @ed.c_2("tokenRefreshPeriodMillis")
    public long mRefreshServiceTokenIntervalMS = 24 * 3600 * 1000L;

    @ed.c_2("enableUploadLongTimeVideo")
    public boolean mEnableUploadLongTimeVideo;

    @ed.c_2("selfProfilePageShowPymkCountPerDay")
    public int mSelfProfilePageShowPymkCountPerDay = 1;
    @ed.c_2("pymkFriendCount")
    public int mPymkFriendCount = 0;

    @ed.c_2("mvServiceLookupLimit")
    public int mMvServiceLookupLimit = 10;

    @ed.c_2("motion_config")
    public MotionConfig mMotionConfig;

    @ed.c_2("beautyLevelType")
    public int mBeautyLevelType = -1;

    @ed.c_2("enableUserPoke")
    public boolean mEnableUserPoke;

    @ed.c_2("userSexSetting")
    public List<String> mUserSexSetting;

    @ed.c_2("enablePostPageBubble")
    public int mEnablePostPageBubble;

    @ed.c_2("globalLoginBoardDisplay")
    public boolean mGlobalLoginBoardDisplay = true;

    @ed.c_2("enablePostPageLocation")
    public int mEablePostPageLocation;
    @ed.c_2("hide_nearby_tab")
    public boolean mHideNearbyTab = false;

    @ed.c_2("profileCanTopThreshold")
    public int mProfileCanTopThreshold;

    @ed.c_2("searchTabList")
    public List<String> mSearchTabSequence;

    @ed.c_2("comboLogReportPage")
    public List<String> mComboLogReportPage;

    @ed.c_2("userProfileModifySetting")
    public boolean mIsShowUserProfileModifySetting;

    @ed.c_2("liveCommentMaxLength")
    public int mLiveCommentMaxLength = 100;

    @ed.c_2("effectsTopicHashTagMap")
    public Map<String, List<String>> mEffectsTopicHashTagMap;

    @ed.c_2("autoEnterCopa")
    public boolean mAutoEnterCopa;

    @ed.c_2("headWearCenterUrl")
    public String mHeadWearConfig;

    @ed.c_2("message_official_ids")
    public List<String> mOfficialUids;

    @ed.c_2("defaultUserBirthday")
    public String mDefaultUserBirthday;

    @ed.c_2("commentEffectsCandidateWords")
    public List<String> mCommentEffectKeyWords;

    @ed.c_2("enableCommentEffects")
    public int mEnableCommentEffects;

    @ed.c_2("commentEffectsGuideContent")
    public String mCommentEffectsGuideContent;

    @ed.c_2("commentEffectsId")
    public int mCommentEffectsId;

    @ed.c_2("emojiAbtest")
    public int mEmojiAbtest;

    @ed.c_2("overseaHomePageAutoPlayType")
    public int mOverseaHomePageAutoPlayType = 1;
    @ed.c_2("overseaTestSpeedTimeoutMs")
    public long overseaTestSpeedTimeoutMs = 3000;
    @ed.c_2("overseaGoodIdcThresholdMs")
    public int overseaGoodIdcThresholdMs = 200;
    @ed.c_2("emojiGuideTextJsonFileUrl")
    public String mEmojiGuideTextFileUrl;
    @ed.c_2("enableKeepOuterShootingEntrance")
    public int enableKeepOuterShootingEntrance = 0;
    @ed.c_2("enableOuterShootingEntrance")
    public int enableOuterShootingEntrance = 0;

    @ed.c_2("quicList")
    public KNetApiConfig kNetApiConfig;

    @ed.c_2("hit_select_test")
    public boolean hitSelectTest;

    @ed.c_2("need_select_test")
    public boolean needSelectTest;

    @ed.c_2("showLiveTipOnDiscover")
    public boolean showLiveTipOnDiscover;

    @ed.c_2("overseaEnablePlayerCache")
    public int overseaEnablePlayerCache = 1;

    @ed.c_2("enableFullScreenResize")
    public int enableFullScreenResize;

    @ed.c_2("koin_config")
    public KoinConfig mKoinConfig;

    /**
     * Value-style config. equals and hashCode cover the same four fields and must be kept in step
     * when a field is added.
     */
    public static class DeviceConfig {
        @ed.c_2("recordWidth")
        public int mRecordWidth;
        @ed.c_2("recordHeight")
        public int mRecordHeight;
        @ed.c_2("beautifyDefaultOpen")
        public boolean mBeautifyDefaultOpen = true;

        @ed.c_2("cameraApiVer")
        public int mCameraApiVer;

        @Override
        public int hashCode() {
            // This is the usual 31-multiplier hash. The boolean counts as 1 or 0.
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

    public static class ShareConfig {
        @ed.c_2("enable_default")
        public boolean mDefault;

        /**
         * The JSON key is spelled "defalut". Correcting the spelling here would stop this field
         * from being read.
         */
        @ed.c_2("defalut")
        public ShareChannelConfig mDefaultConfig;

        /**
         * Platform settings are kept as an untyped JSON tree and left for the caller to interpret.
         */
        @ed.c_2("cc")
        public com.google.gson.JsonObject mPlatforms;

        @ed.c_2("base_host")
        public String mBaseUrl;

        @ed.c_2("facebookStoryEoyContentType")
        public int mFacebookStoryEoyContentType;

        @ed.c_2("breathStartTime")
        public double mBreathStartTime;

        @ed.c_2("breathStartPercent")
        public double mBreathStartPercent;

        @ed.c_2("iconBreathLoop")
        public boolean mIconBreathLoop;

        @ed.c_2("shareGuideIconShowMaxNumClicked")
        public int mShareGuideIconShowMaxNumClicked;

        @ed.c_2("shareGuideIconShowMaxNum")
        public int mShareGuideIconShowMaxNum;

        @ed.c_2("shareGuideReasonShowMaxNum")
        public int mShareGuideReasonShowMaxNum;

        @ed.c_2("shareReasonMap")
        public Map<String, String> mShareReasonMap;

        @ed.c_2("copylinkSuccessShareStyle")
        public int mCopylinkSuccessShareStyle;

        @ed.c_2("shareChannelEffectConfig")
        public String[] mShareChannelEffectList;

        @ed.c_2("copylinkSuccessSharePanelChannel")
        public String[] mCopylinkSuccessSharePanelChannel;

        @ed.c_2("bridgeForceCheckSwitch")
        public boolean mBridgeForceCheckSwitch = true;

        @ed.c_2("packageIdPattern")
        public String mPackageIdPattern;

        @ed.c_2("sideloadingSwitch")
        public boolean mSideloadingSwitch;

        public static class ShareChannelConfig {
            @ed.c_2("short")
            public boolean mShort = true;

            @ed.c_2("prefix")
            public String mPrefix;
        }
    }

    public static final class PushConfig {
        @ed.c_2("minPushInterval")
        public long mMinPushInterval;
        @ed.c_2("maxPushCountInOneWeek")
        public int mMaxPushCountInOneWeek;
        @ed.c_2("onStartup")
        public boolean mShowOnStartup;
        @ed.c_2("onSignup")
        public boolean mShowOnSignup;
        @ed.c_2("onLike")
        public boolean mShowOnLike;
        @ed.c_2("onOpenProfilePage")
        public boolean mShowOnOpenProfilePage;
        @ed.c_2("onOpenNotifyPage")
        public boolean mShowOnOpenNotifyPage;
    }

    public static final class FacebookFriendSilentConfig {
        @ed.c_2("enable")
        public int mSilentUpdateFacebookFriend;
        /**
         * When the key is absent, this falls back to 1000 days.
         */
        @ed.c_2("intervalDay")
        public int mSilentUpdateFacebookFriendInterval = 1000;
    }

    /**
     * Inherits keyword, startTs and endTs, and adds an id.
     */
    public static final class IdKeywordTimeConfig extends MotionConfig.KeywordTimeConfig {
        @ed.c_2("id")
        public String id;
    }

    public static final class MotionConfig {
        public static class TimeRangeConfig {
            @ed.c_2("startTs")
            public long mStartTs;
            @ed.c_2("endTs")
            public long mEndTs;
        }

        public static class KeywordTimeConfig extends TimeRangeConfig {
            @ed.c_2("keyword")
            public String mKeyword;
        }

        @ed.c_2("like")
        public TimeRangeConfig mVideoLikeTimeConfig;
        @ed.c_2("commentKeyword")
        public KeywordTimeConfig mVideoCommentKeywordTimeConfig;
        @ed.c_2("commentLike")
        public TimeRangeConfig mCommentLikeTimeConfig;
    }

    public static class KoinConfig {
        @ed.c_2("wallet_entrance")
        public boolean mShowWalletEntrance = false;
    }
}
