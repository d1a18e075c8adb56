/*
 * Holds the push settings of the cold-start config as plain public fields that Gson fills from
 * JSON, with each @SerializedName string giving the exact payload key. The outer object carries
 * one PushConfig and a cache flag. PushConfig nests a PushConfigList, which holds a ShowPushPeriod
 * and a map of PushGuideFrequency, and PushConfig also holds a map of InAppPushConfig. No field
 * has an initializer, so an absent key leaves null for objects, arrays and maps, false for
 * booleans and 0 for numbers, and callers must check for those.
 */
package com.velbeno.gifshow.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ColdStartPushConfig {

    @SerializedName("androidPushConfig")
    public PushConfig mPushConfig;

    @SerializedName("enable_push_cache_photo")
    public boolean mEnablePushCachePhoto;

    public static class PushConfig {

        /**
         * The same key "showPushPeriod" also appears inside PushConfigList, where it binds to a
         * ShowPushPeriod object instead of a bare string array; the two are read from different
         * JSON levels.
         */
        @SerializedName("showPushPeriod")
        public String[] mShowPushPeriod;

        @SerializedName("onSignup")
        public boolean mShowOnSignup;

        @SerializedName("onStartup")
        public boolean mShowOnStartup;

        @SerializedName("onLike")
        public boolean mShowOnLike;

        @SerializedName("onOpenNotifyPage")
        public boolean mShowOnOpenNotifyPage;

        @SerializedName("onOpenProfilePage")
        public boolean mShowOnOpenProfilePage;

        @SerializedName("minPushInterval")
        public long mMinPushInterval;

        @SerializedName("maxPushCountInOneWeek")
        public int mMaxPushCountInOneWeek;

        @SerializedName("configList")
        public PushConfigList mPushConfigList;

        @SerializedName("slidingGuide")
        public int mSlidingGuide;

        /**
         * Map keys come straight from the property names of the JSON object, so each named in-app
         * entry becomes one map entry.
         */
        @SerializedName("inAppPushConfig")
        public Map<String, InAppPushConfig> mInAppPushConfig;
    }

    public static class InAppPushConfig {

        @SerializedName("blackList")
        public List<String> mBlackList;

        @SerializedName("whiteList")
        public List<String> mWhiteList;

        @SerializedName("showInterval")
        public long mShowInterval;

        @SerializedName("interval")
        public long mInterval;

        @SerializedName("maxCount")
        public int mMaxCount;

        @SerializedName("delayTime")
        public int mDelayTime;
    }

    public static class PushConfigList {

        @SerializedName("pushGuideFrequencyConfig")
        public Map<String, PushGuideFrequency> mPushGuideFrequencyConfig;

        @SerializedName("showPushPeriod")
        public ShowPushPeriod mShowPushPeriod;
    }

    public static class ShowPushPeriod {

        @SerializedName("period")
        public String period[];
    }

    public static class PushGuideFrequency {

        /**
         * The Java names differ from the keys: "interval", "totalCnt" and "dailyCnt" fill
         * mMinShowInterval, mMaxCount and mMaxCountDaily, so match payloads by key, not by field
         * name.
         */
        @SerializedName("interval")
        public int mMinShowInterval;

        @SerializedName("protectionPeriod")
        public int mProtectionPeriod;

        @SerializedName("totalCnt")
        public int mMaxCount;

        @SerializedName("dailyCnt")
        public int mMaxCountDaily;

        @SerializedName("style")
        public int mShowStyle;
    }
}
