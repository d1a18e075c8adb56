/*
 * Holds the share settings of the cold-start config as public fields that Gson binds by their
 * @SerializedName keys, under the single top-level key "share_config". ShareConfig carries most of
 * the settings and nests four small classes for the auto platform entry, the download pendant, the
 * more-channel list and the share prefix. ShareEntryConfig sits beside it and no field in this
 * class refers to it. A few fields have initializers, which remain when their key is absent
 * because the classes have default constructors; all other fields fall back to null, false or 0.
 * Two fields stay as raw JsonObject trees, so their contents are read by key instead of being
 * bound to a class here.
 */
package com.velbeno.gifshow.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ColdStartShareConfig {

    @SerializedName("share_config")
    public com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig mShareConfig;

    public static class ShareConfig {

        @SerializedName("base_host")
        public String mBaseUrl;

        /**
         * Kept as a JsonObject, so any set of platform keys is accepted without a matching class;
         * a missing key leaves null, not an empty object.
         */
        @SerializedName("cc")
        public com.google.gson.JsonObject mPlatforms;

        @SerializedName("autoPlatformConfig")
        public com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.AutoPlatformConfig mAutoPlatformConfig;

        @SerializedName("packageIdPattern")
        public String mPackageIdPattern;

        @SerializedName("defalut")
        public com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.SharePrefixConfig mDefaultConfig;

        @SerializedName("isNewShareUser")
        public boolean mIsNewShareUser;

        @SerializedName("enableScreenShot")
        public boolean mEnableScreenShot;

        @SerializedName("enablePreloadMetaImage")
        public boolean mEnablePreloadMetaImage;

        @SerializedName("rerankingByShareScore")
        public boolean mRerankingByShareScore;

        @SerializedName("sideloadingSwitch")
        public boolean mSideloadingSwitch;

        @SerializedName("enable_default")
        public boolean mDefault;

        @SerializedName("religionBtnText")
        public String mReligionBtnText;

        @SerializedName("religionBtnUri")
        public String mReligionBtnUri;

        @SerializedName("didEnableReligionBtn")
        public boolean mDidEnableReligionBtn;

        @SerializedName("didSocialScore")
        public double mDidSocialScore;

        @SerializedName("photoScreenShotUIType")
        public int mPhotoScreenShotUIType;

        @SerializedName("checkInstantPermissionUri")
        public String mCheckInstantPermissionUri;

        /**
         * Defaults to true, so a payload that omits the key keeps the check switched on; only an
         * explicit false turns it off.
         */
        @SerializedName("bridgeForceCheckSwitch")
        public boolean mBridgeForceCheckSwitch = true;

        @SerializedName("facebookStoryEoyContentType")
        public int mFacebookStoryEoyContentType;

        @SerializedName("breathStartTime")
        public double mBreathStartTime;

        @SerializedName("breathStartPercent")
        public double mBreathStartPercent;

        @SerializedName("shareBottomButtonWallpaper")
        public boolean mShareBottomButtonWallpaper;

        @SerializedName("sharePanelWallpaper")
        public boolean mSharePanelWallpaper;

        @SerializedName("shareFastRepost")
        public boolean mShareFastRepost;

        /**
         * The Java name mShareChannelEffectList differs from its key shareChannelEffectConfig.
         */
        @SerializedName("shareChannelEffectConfig")
        public String[] mShareChannelEffectList;

        @SerializedName("shareSlideGuideDisabled")
        public boolean mShareSlideGuideDisabled;

        @SerializedName("copylinkSuccessSharePanelChannel")
        public String[] mCopylinkSuccessSharePanelChannel;

        @SerializedName("copylinkSuccessShareStyle")
        public int mCopylinkSuccessShareStyle;

        @SerializedName("moreChannelShareConfig")
        public com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.MoreChannelShareConfig mMoreConfig;

        /**
         * Also kept as an unparsed JsonObject so its entries can be read by key; an absent key
         * leaves null.
         */
        @SerializedName("shareReasonTypeConfig")
        public com.google.gson.JsonObject mShareReasonConfigMap;

        @SerializedName("shareGuideReasonShowMaxNum")
        public int mShareGuideReasonShowMaxNum;

        @SerializedName("shareGuideIconShowMaxNum")
        public int mShareGuideIconShowMaxNum;

        @SerializedName("shareGuideIconShowMaxNumClicked")
        public int mShareGuideIconShowMaxNumClicked;

        /**
         * This key and the next one lack the "auto" prefix that the Java names add, while the two
         * autoShareGuideIcon keys that follow are separate settings.
         */
        @SerializedName("shareGuideIconShowTypePlayTimeThreshold")
        public int mAutoShareGuideIconShowTypePlayTimeThreshold;

        @SerializedName("shareGuideIconDisappearTime")
        public int mAutoShareGuideIconDisappearTime;

        @SerializedName("autoShareGuideIconShowMaxNum")
        public int mAutoShareGuideIconShowMaxNum;

        @SerializedName("autoShareGuideIconShowMaxNumClicked")
        public int mAutoShareGuideIconShowMaxNumClicked;

        @SerializedName("iconBreathLoop")
        public boolean mIconBreathLoop;

        @SerializedName("downloadPendantShowConfig")
        public com.velbeno.gifshow.config.ColdStartShareConfig.ShareConfig.DownloadPendantShowConfig mDownloadPendantShowConfig;

        public static class AutoPlatformConfig {

            @SerializedName("packageName")
            public String mPackageName;

            @SerializedName("platformName")
            public String mPlatformName;

            @SerializedName("displayName")
            public String mDisplayName;

            @SerializedName("iconUrl")
            public String mIconUrl;
        }

        public static class DownloadPendantShowConfig {

            /**
             * The defaults of 0.5 and 2 apply only when a key is absent; an explicit 0 in the
             * payload overrides them.
             */
            @SerializedName("progressPercentThreshold")
            public double mProgressPercentThreshold = 0.5d;

            @SerializedName("effectChannel")
            public String[] mEffectChannel;

            @SerializedName("appearTimeThreshold")
            public int mAppearTimeThreshold = 2;
        }

        public static class MoreChannelShareConfig {

            @SerializedName("recentClickSize")
            public int mRecentClickSize;

            @SerializedName("morePlatformList")
            public List<String> mMorePlatformList;
        }

        public static class SharePrefixConfig {

            @SerializedName("prefix")
            public String mPrefix;

            /**
             * Defaults to true, so a prefix entry without "short" behaves like one with "short":
             * true.
             */
            @SerializedName("short")
            public boolean mShort = true;
        }
    }

    public static class ShareEntryConfig {

        @SerializedName("iconUrl")
        public String mIconUrl;

        /**
         * The keys autoMaxNum and updateMaxNum bind to fields with a PerDay suffix, although the
         * key names state no period.
         */
        @SerializedName("autoMaxNum")
        public int mAutoMaxNumPerDay;

        @SerializedName("updateMaxNum")
        public int mUpdateMaxNumPerDay;

        @SerializedName("startShowMs")
        public long mStartShowMs;

        @SerializedName("panelColumn")
        public int mPanelColumn;

        /**
         * An absent key leaves Long.MAX_VALUE, not 0, so a comparison such as now < mEndTime holds
         * for any real millisecond timestamp unless the payload sets a value.
         */
        @SerializedName("endTime")
        public long mEndTime = Long.MAX_VALUE;
    }
}
