/*
 * Runs the cold start config flow. The singleton registers a fixed set of consumers once, when the
 * class is initialized. requestColdStart measures the display frame time, fetches the config off
 * the main thread, and lets the dispatcher pass each response to those consumers. The inline
 * AppConfig consumer copies the response into the cold start preferences, removes a list of keys
 * from the default preferences, posts an update event and logs the device id type. The inherited
 * keySets list collects the key sets of the preference helpers written here.
 */
package app.coldstart;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.view.Display;

import abtest.ColdStartConfigHelper;

import aegon.chrome.base.MapBuilder;
import aegon.chrome.base.EditorRemover;

import app.config3.DesktopMenuConfigConsumer;
import app.config3.HomeConfigSetting;
import app.config3.UnitsConsumer;
import app.connection.NullChecks;
import app.device.DeviceInfo2;
import app.eventbus.EventHub;
import app.minigame.MiniGameBottomGuideTask;
import app.minigame2.MiniGameConfigSaver;
import app.startup3.SafeMode;
import app.startup3.StartupState;

import coldconfig.ColdConfigConsumer;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.config.ColdStartConfigUpdateEvent;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.model.response.AppConfig;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.gifshow.widget.conflict.config.homestrategy.StrategyGuideConfigConsumer;

import confighooks.ConfigHooks;
import configparts.ExtraConfigConsumer;
import configparts.MainConfigConsumer;
import config.ConfigBinding;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.Set;
import java.util.concurrent.Callable;

import schedulers.AppSchedulers;

public final class ColdStartConfigManager extends ConfigRegistry {
    /**
     * Static initializers run in text order, so INSTANCE is already set when the static block
     * below calls register on it. Moving that block above this field would leave INSTANCE null
     * there.
     */
    public static final ColdStartConfigManager INSTANCE = new ColdStartConfigManager();

    static {
        // These registrations run once per process, when the class is first initialized, for
        // example when the fetcher reads INSTANCE.dispatcher. So every consumer below is
        // subscribed before any response can be pushed through that dispatcher.
        INSTANCE.register(ShareConfigConsumer.INSTANCE);
        INSTANCE.register(HomeConfigSetting.INSTANCE);
        INSTANCE.register(DesktopMenuConfigConsumer.INSTANCE);
        INSTANCE.register(UnitsConsumer.instance);
        INSTANCE.register(ColdConfigConsumer.INSTANCE);
        INSTANCE.register(MiniGameBottomGuideTask.instance);
        INSTANCE.register(MiniGameConfigSaver.INSTANCE);
        INSTANCE.register(MainConfigConsumer.INSTANCE);
        INSTANCE.register(ExtraConfigConsumer.INSTANCE);
        INSTANCE.register(StrategyGuideConfigConsumer.instance);
        // Inline binding that receives the response as an AppConfig, built with the shared Gson
        // supplier, and copies it field by field into the cold start preferences.
        INSTANCE.register(new ConfigBinding(null, ColdStartGsonSupplier.INSTANCE, AppConfig.class) {
            @Override
            public void consume(Object obj) {
                final AppConfig appConfig = (AppConfig) obj;
                // A null config writes nothing, removes nothing, posts no event and logs nothing.
                if (appConfig != null) {
                    final StartupState startupState = StartupState.INSTANCE;
                    final SafeMode instance = SafeMode.INSTANCE;
                    // All fields go through this one editor, so none of these writes reaches
                    // readers of ColdStartConfigHelper.preferences until apply is called.
                    final SharedPreferences.Editor editor = ColdStartConfigHelper.preferences.edit();
                    editor.putInt("enableFullScreenResize", appConfig.enableFullScreenResize);
                    editor.putInt("enable_keep_outer_shooting_entrance", appConfig.enableKeepOuterShootingEntrance);
                    editor.putInt("enable_outer_shooting_entrance", appConfig.enableOuterShootingEntrance);
                    // Each true/false branch pair stores the same value that putBoolean with the
                    // flag itself would store; every boolean field in this method is written this
                    // way.
                    if (appConfig.hitSelectTest) {
                        editor.putBoolean("hit_select_test", true);
                    }
                    else {
                        editor.putBoolean("hit_select_test", false);
                    }
                    // Structured fields are stored as JSON strings made by MapBuilder.toJson, so
                    // readers of these keys must parse the string back.
                    editor.putString("quicList", MapBuilder.toJson(appConfig.kNetApiConfig));
                    editor.putLong("_active_rating_time", appConfig.mActiveRatingTime);
                    editor.putString("ad_redirect_deeplink", appConfig.mAdRedirectDeepLink);
                    if (appConfig.mAutoEnterCopa) {
                        editor.putBoolean("autoEnterCopa", true);
                    }
                    else {
                        editor.putBoolean("autoEnterCopa", false);
                    }
                    editor.putInt("beautyLevelType", appConfig.mBeautyLevelType);
                    editor.putInt("brandColorStyle", appConfig.mBrandColorStyle);
                    editor.putInt("CdnCountThreshold", appConfig.mCdnCountThreshold);
                    // CdnFailThreshold is the only float written here, and readers must use
                    // getFloat. SharedPreferences throws ClassCastException when a stored value is
                    // read with another type's getter.
                    editor.putFloat("CdnFailThreshold", appConfig.mCdnFailThreshold);
                    editor.putString("combo_log_report_page", MapBuilder.toJson(appConfig.mComboLogReportPage));
                    editor.putString("commentEffectsCandidateWords", MapBuilder.toJson(appConfig.mCommentEffectKeyWords));
                    editor.putString("commentEffectsGuideContent", appConfig.mCommentEffectsGuideContent);
                    editor.putInt("commentEffectsId", appConfig.mCommentEffectsId);
                    editor.putString("comment_place_holder", appConfig.mDefaultComment);
                    editor.putString("defaultUserBirthday", appConfig.mDefaultUserBirthday);
                    editor.putString("device_config", MapBuilder.toJson(appConfig.mDeviceConfig));
                    editor.putInt("enablePostPageLocation", appConfig.mEablePostPageLocation);
                    editor.putString("effectsTopicHashTagMap", MapBuilder.toJson(appConfig.mEffectsTopicHashTagMap));
                    editor.putInt("emojiAbtest", appConfig.mEmojiAbtest);
                    editor.putString("emojiGuideTextJsonFileUrl", appConfig.mEmojiGuideTextFileUrl);
                    editor.putInt("enableCommentEffects", appConfig.mEnableCommentEffects);
                    if (appConfig.mEnableNotificationHoldout) {
                        editor.putBoolean("enableNotificationHoldout", true);
                    }
                    else {
                        editor.putBoolean("enableNotificationHoldout", false);
                    }
                    editor.putInt("enablePostPageBubble", appConfig.mEnablePostPageBubble);
                    editor.putInt("enableUnloginMusicSearch", appConfig.mEnableUnloginMusicSearch);
                    editor.putInt("enableUnloginPhotoUpload", appConfig.mEnableUnloginPhotoUpload);
                    if (appConfig.mEnableUploadLongTimeVideo) {
                        editor.putBoolean("enableUploadLongTimeVideo", true);
                    }
                    else {
                        editor.putBoolean("enableUploadLongTimeVideo", false);
                    }
                    if (appConfig.mEnableUserPoke) {
                        editor.putBoolean("enableUserPoke", true);
                    }
                    else {
                        editor.putBoolean("enableUserPoke", false);
                    }
                    editor.putInt("feed_cover_prefetch_count", appConfig.mFeedCoverPrefetchCount);
                    // Intervals and times go through putLong, so reading them with getInt would
                    // hit the same ClassCastException.
                    editor.putLong("feed_refresh_interval", appConfig.mFeedRefreshInterval);
                    editor.putInt("followRecommendDisplayCount", appConfig.mFollowRecommendDisplayCount);
                    editor.putString("headWearCenterUrl", appConfig.mHeadWearConfig);
                    if (appConfig.mHideNearbyTab) {
                        editor.putBoolean("hide_nearby_tab", true);
                    }
                    else {
                        editor.putBoolean("hide_nearby_tab", false);
                    }
                    editor.putString("headWearConfig", MapBuilder.toJson(appConfig.mIDKeywordTimeConfigList));
                    if (appConfig.mIsShowUserProfileModifySetting) {
                        editor.putBoolean("userProfileModifySetting", true);
                    }
                    else {
                        editor.putBoolean("userProfileModifySetting", false);
                    }
                    editor.putString("koin_config", MapBuilder.toJson(appConfig.mKoinConfig));
                    editor.putInt("live_comment_max_length", appConfig.mLiveCommentMaxLength);
                    if (appConfig.mLivePlayOpenglOn) {
                        editor.putBoolean("LivePlayOpenglOn", true);
                    }
                    else {
                        editor.putBoolean("LivePlayOpenglOn", false);
                    }
                    editor.putInt("maxPushFoldCount", appConfig.mMaxPushFoldCount);
                    editor.putString("motionConfig", MapBuilder.toJson(appConfig.mMotionConfig));
                    editor.putInt("mvServiceLookupLimit", appConfig.mMvServiceLookupLimit);
                    editor.putString("message_official_ids", MapBuilder.toJson(appConfig.mOfficialUids));
                    editor.putInt("overseaHomePageAutoPlayType", appConfig.mOverseaHomePageAutoPlayType);
                    editor.putLong("_passive_rating_time", appConfig.mPassiveRatingTime);
                    editor.putInt("phonecode_interval", appConfig.mPhonecodeInterval);
                    if (appConfig.mPhotoLessonIconShow) {
                        editor.putBoolean("photo_lesson_icon_show", true);
                    }
                    else {
                        editor.putBoolean("photo_lesson_icon_show", false);
                    }
                    editor.putLong("photo_lesson_lastest_update_time", appConfig.mPhotoLessonLastestUpdateTime);
                    if (appConfig.mPhotoPollSwitch) {
                        editor.putBoolean("photo_poll_switch", true);
                    }
                    else {
                        editor.putBoolean("photo_poll_switch", false);
                    }
                    editor.putInt("productionMvCollection", appConfig.mProductionMvCollection);
                    editor.putInt("profileCanTopThreshold", appConfig.mProfileCanTopThreshold);
                    editor.putString("pushConfig", MapBuilder.toJson(appConfig.mPushConfig));
                    editor.putLong("push_interval", appConfig.mPushInterval);
                    editor.putInt("pymkFriendCount", appConfig.mPymkFriendCount);
                    editor.putInt("_rating_need_startup_count", appConfig.mRatingNeedStartupCounts);
                    editor.putLong("_rating_need_startup_time", appConfig.mRatingNeedStartupTime);
                    editor.putLong("refresh_service_token_interval_ms", appConfig.mRefreshServiceTokenIntervalMS);
                    editor.putString("salesAuthorizationText", appConfig.mSalesAuthorizationText);
                    editor.putString("search_tab_sequence", MapBuilder.toJson(appConfig.mSearchTabSequence));
                    editor.putInt("selfProfilePageShowPymkCountPerDay", appConfig.mSelfProfilePageShowPymkCountPerDay);
                    editor.putString("share_config", MapBuilder.toJson(appConfig.mShareConfig));
                    editor.putString("musicShareUrl", appConfig.mShareMusicUrl);
                    editor.putString("tagShareUrl", appConfig.mShareTagUrl);
                    editor.putString("ShareUrlCopy", appConfig.mShareUrlCopy);
                    editor.putString("profileShareUrl", appConfig.mShareUserUrl);
                    editor.putString("user_id_encrypted", appConfig.mUserIdEncrypted);
                    editor.putString("userSexSetting", MapBuilder.toJson(appConfig.mUserSexSetting));
                    if (appConfig.mWifiRetryUpload) {
                        editor.putBoolean("wifi_retry_upload", true);
                    }
                    else {
                        editor.putBoolean("wifi_retry_upload", false);
                    }
                    editor.putInt("mv_template_point", appConfig.mvTemplatePoint);
                    if (appConfig.needSelectTest) {
                        editor.putBoolean("need_select_test", true);
                    }
                    else {
                        editor.putBoolean("need_select_test", false);
                    }
                    editor.putInt("overseaEnablePlayerCache", appConfig.overseaEnablePlayerCache);
                    editor.putInt("overseaGoodIdcThresholdMs", appConfig.overseaGoodIdcThresholdMs);
                    editor.putLong("overseaTestSpeedTimeoutMs", appConfig.overseaTestSpeedTimeoutMs);
                    if (appConfig.showLiveTipOnDiscover) {
                        editor.putBoolean("showLiveTipOnDiscover", true);
                    }
                    else {
                        editor.putBoolean("showLiveTipOnDiscover", false);
                    }
                    // apply updates the in-memory values at once and writes to disk in the
                    // background. The event posted below therefore already sees the new values,
                    // but the disk copy can lag behind.
                    editor.apply();
                    ConfigRegistry registry = ColdStartConfigManager.INSTANCE;
                    Set<String> keys = ColdStartConfigHelper.keys;
                    // After this, keySets holds the registry's own consumer keys first, followed
                    // by the key sets of the preference helpers written so far.
                    registry.keySets.add(keys);
                    ConfigHooks.onConfigSaved();

                    // the keys stored above are dropped from the default preferences
                    Object defaultPrefs = MapBuilder.getPreferences("DefaultPreferenceHelper");
                    NullChecks.throwNullPointerWithPrefix(defaultPrefs, "PreferenceContext.get(name)");
                    // The new values are applied to the cold start store before anything is
                    // removed from the default store. So a value written above is never absent
                    // from both stores at once.
                    SharedPreferences.Editor defaultEditor = ((SharedPreferences) defaultPrefs).edit();
                    defaultEditor.remove("quicList");
                    defaultEditor.remove("_active_rating_time");
                    defaultEditor.remove("CdnCountThreshold");
                    defaultEditor.remove("CdnFailThreshold");
                    // Each call passes four keys to be removed. The removal list differs from the
                    // written list. It also covers keys this method never writes, such as
                    // channel_config, invite and network_measure, and it leaves out some keys that
                    // are written, such as ad_redirect_deeplink.
                    EditorRemover.remove(defaultEditor, "channel_config", "common_upload_config",
                            "defaultUserBirthday", "device_config");
                    EditorRemover.remove(defaultEditor, "enablePostPageLocation", "enablePipelineUpload",
                            "enablePostPageBubble", "enableUnloginMusicSearch");
                    EditorRemover.remove(defaultEditor, "enableUnloginPhotoUpload", "fam_show",
                            "feed_cover_prefetch_count", "followRecommendDisplayCount");
                    EditorRemover.remove(defaultEditor, "hide_nearby_tab", "home_feed_config",
                            "hotPollQuestions", "invite");
                    EditorRemover.remove(defaultEditor, "koin_config", "kwai_id_config",
                            "live_comment_max_length", "LivePlayOpenglOn");
                    EditorRemover.remove(defaultEditor, "onepxKeepAlive", "overseaGoodIdcThresholdMs",
                            "overseaHomePageAutoPlayType", "upload_config");
                    EditorRemover.remove(defaultEditor, "_passive_rating_time", "phonecode_interval",
                            "photo_lesson_icon_show", "photo_lesson_lastest_update_time");
                    EditorRemover.remove(defaultEditor, "photo_poll_switch", "pushConfig", "push_interval",
                            "_rating_need_startup_count");
                    EditorRemover.remove(defaultEditor, "_rating_need_startup_time", "recordPageDialogParams",
                            "refresh_service_token_interval_ms", "register");
                    EditorRemover.remove(defaultEditor, "rickonExperimentConfig", "search_tab_sequence",
                            "share_config", "ShareUrlCopy");
                    EditorRemover.remove(defaultEditor, "profileShareUrl", "wifi_retry_upload",
                            "overseaTestSpeedTimeoutMs", "mv_template_point");
                    defaultEditor.remove("network_measure");
                    defaultEditor.remove("overseaEnablePlayerCache");
                    // Nothing is removed until this apply. After it, reads of these keys from the
                    // default store return the caller's default value.
                    defaultEditor.apply();
                    // This is posted only after both stores are updated in memory, so subscribers
                    // reading either store see the new state. The event carries the same AppConfig
                    // object that was consumed.
                    EventHub.getDefault().post(new ColdStartConfigUpdateEvent(appConfig));
                    final String type = DeviceInfo2.getHostInterface().getDeviceIdType();
                    // Unless the type is ANDROID_UNKNOWN, the device id and its type are logged as
                    // a JSON event shaped like {"did":"…","type":"…"}. This happens on every
                    // consumed config, not only the first.
                    if (!NullChecks.objectsEqual("ANDROID_UNKNOWN", type)) {
                        final JsonObject json = new JsonObject();
                        json.addProperty("did", DeviceInfo2.getHostInterface().getDeviceId());
                        json.addProperty("type", type);
                        LogManagerHolder.logManager.logEvent("TypeOfDidGenerated", json.toString());
                    }
                }
            }
        });
    }

    /**
     * Sends the cold start config request, with the display's frame time in ms, off the main
     * thread. Each consumer keeps its part of the answer; a failed request only reaches
     * ColdStartErrorConsumer, so the values kept before stay.
     */
    public final void requestColdStart(String source) {
        // fromCallable runs FRAME_TIME at subscribe time on the IO scheduler, and flatMap hands
        // the resulting string to a new fetcher carrying source. If FRAME_TIME throws, the fetcher
        // never runs, so this call does not mark the coldStart phase. Each call starts its own
        // request.
        Observable.fromCallable(FRAME_TIME).flatMap(new ColdStartConfigFetcher<String, Object>(source))
                .subscribeOn(AppSchedulers.IO)
                .subscribe(Functions.emptyConsumer(), ColdStartErrorConsumer.INSTANCE);
    }

    /**
     * Frame duration in whole milliseconds, computed from the default display's refresh rate and
     * returned as a string.
     */
    private static final Callable<String> FRAME_TIME = () -> {
        DisplayManager displays = (DisplayManager) AppContextHolder.appContext.getSystemService(Context.DISPLAY_SERVICE);
        Display display = displays.getDisplay(Display.DEFAULT_DISPLAY);
        // For example, 60 Hz gives 1000 / 60 = 16.67, rounded to 17, and 120 Hz gives 8.33,
        // rounded to 8. A rate of 0 gives infinity, which Math.round turns into Integer.MAX_VALUE.
        return String.valueOf(Math.round(1000f / display.getRefreshRate()));
    };
}
