/*
 * Registry of startup configuration bindings, plus the call that requests the startup config from
 * the server. The static block registers the hot-fix store, the demo settings and an anonymous
 * binding for ResourceReceivedComparator responses. That binding writes the response fields to the
 * startup preferences, strips old keys from the default preferences, posts
 * StartUpResponseUpdateEvent and stores the pre-request config. requestStartUp sends the install
 * referrer and a force-login flag, delivers results to the inherited dispatcher, reports failures
 * through StartUpFailConsumer and runs StartUpDoneAction at the end either way. The force-login
 * preference links the two: the binding clears it and requestStartUp reads it.
 */
package app.coldstart;

import android.content.SharedPreferences;

import com.velbeno.gifshow.config.StartUpResponseUpdateEvent;
import com.velbeno.gifshow.model.response.ResourceReceivedComparator;
import com.velbeno.utility.TextUtils;

import app.config2.ConfigApiHolder;
import app.config3.DemoSettingConfigSetting;
import config.ConfigBinding;
import crash.CrashGuard;
import app.maintenance.HotFixConfigStore;
import prefs.PrefsWriter;
import app.startup3.SafeMode;
import app.startup3.StartupState;
import app.account.AccountSession;
import app.eventbus.EventHub;
import app.connection.NullChecks;
import abtest.DefaultPreferenceHelper;
import abtest.FoundationPreferenceHelper;
import abtest.StartupConfigHelper;
import aegon.chrome.base.EditorRemover;
import aegon.chrome.base.MapBuilder;

import java.util.Set;

public final class StartUpConfigManager extends ConfigRegistry {
    public static final StartUpConfigManager instance;

    static {
        // The instance is assigned before any register call, so the static field is already set
        // when bindings are added.
        StartUpConfigManager startUpConfigManager = new StartUpConfigManager();
        instance = startUpConfigManager;
        HotFixConfigStore hotFixConfigStore = HotFixConfigStore.INSTANCE;
        startUpConfigManager.register(HotFixConfigStore.INSTANCE);
        DemoSettingConfigSetting demoSettingConfigSetting = DemoSettingConfigSetting.INSTANCE;

        instance.register(demoSettingConfigSetting);
        instance.register(
                new ConfigBinding(null, GsonSupplier.instance, ResourceReceivedComparator.class) {
                    @Override
                    public void consume(Object obj) {
                        ResourceReceivedComparator resourceReceivedComparator = (ResourceReceivedComparator) obj;
                        StartupState startupState = StartupState.INSTANCE;
                        SafeMode safeMode = SafeMode.instance;
                        // This runs before the null check, so even an empty response clears the
                        // stored force-login flag for a logged-in user, and requestStartUp then
                        // sends false.
                        if (AccountSession.isLoggedIn()) {
                            PrefsWriter.putBoolean(DefaultPreferenceHelper.preferences,
                                    "inject_kwai_force_login",
                                    false);
                        }
                        // A null response skips every preference write and the update event.
                        if (resourceReceivedComparator != null) {
                            ResourceReceivedComparator.DiagnosisClientLogLevel clientLogLevel =
                                    resourceReceivedComparator.mDiagnosisClientLogLevel;
                            // Copies the client log level into mDiagnosisLogLevel before it is
                            // written as "diagnosis_log_level" below; without a client level the
                            // field keeps its parsed value.
                            if (clientLogLevel != null) {
                                resourceReceivedComparator.mDiagnosisLogLevel = clientLogLevel.getValue();
                            }
                            // All response fields go through one editor and one apply, so
                            // StartupConfigHelper.preferences takes them together; object fields
                            // are stored as JSON text via MapBuilder.toJson.
                            SharedPreferences.Editor edit = StartupConfigHelper.preferences.edit();
                            edit.putFloat("defaultSwitchValue", resourceReceivedComparator.defaultSwitchValue);
                            edit.putFloat("httpDnsLogRatio", resourceReceivedComparator.httpDnsLogRatio);
                            edit.putFloat("api_success_log_ratio", resourceReceivedComparator.mApiSuccessLogRatio);
                            edit.putBoolean("diable_log", resourceReceivedComparator.mClientProtoLogOff);
                            edit.putString("commentGuideConfig",
                                    MapBuilder.toJson(resourceReceivedComparator.mCommentGuideConfig));
                            edit.putInt("diagnosis_log_level", resourceReceivedComparator.mDiagnosisLogLevel);
                            edit.putBoolean("disable_web_https", resourceReceivedComparator.mDisableWebHttps);
                            edit.putInt("image_file_max_size", resourceReceivedComparator.mImageFileMaxSize);
                            edit.putInt("image_max_size", resourceReceivedComparator.mImageMaxSize);
                            edit.putInt("image_quality", resourceReceivedComparator.mImageQuality);
                            edit.putFloat("image_statistic_ratio", resourceReceivedComparator.mImageStatisticRatio);
                            edit.putBoolean("force_emoji_compat", resourceReceivedComparator.mIsForceEmojiCompat);
                            edit.putBoolean("disabledXiaomiPush", resourceReceivedComparator.mIsXiaomiPushDisabled);
                            edit.putBoolean("magic_emoji_3d_enable", resourceReceivedComparator.mMagicEmoji3DEnable);
                            edit.putString("magicFaceReminderText", resourceReceivedComparator.mMagicFaceReminder);
                            edit.putString("sharePanelConfig", MapBuilder.toJson(resourceReceivedComparator.mSharePanelConfig));
                            edit.putInt("snap_show_hour", resourceReceivedComparator.mSnapShowHour);
                            edit.putString("promotion_url_mapping",
                                    MapBuilder.toJson(resourceReceivedComparator.promotionUrlMapping));
                            edit.apply();
                            ConfigRegistry configRegistry = StartUpConfigManager.instance;
                            Set<String> keys = StartupConfigHelper.keys;
                            // Records the startup key set in the registry once the values have
                            // been written.
                            configRegistry.keySets.add(keys);
                            CrashGuard.refresh();
                            // Drop the keys that used to live in the default preferences
                            Object h = MapBuilder.getPreferences("DefaultPreferenceHelper");
                            NullChecks.throwNullPointerWithPrefix(h, "PreferenceContext.get(name)");
                            // Removes many of the keys written above, together with others the
                            // binding no longer writes, in a single apply.
                            SharedPreferences.Editor edit2 = ((SharedPreferences) h).edit();
                            // This key is removed under the user prefix from MapBuilder.keyPrefix
                            // rather than under its bare name.
                            edit2.remove(MapBuilder.keyPrefix("user") + "enable_sync_session");
                            edit2.remove("defaultSwitchValue");
                            edit2.remove("httpDnsLogRatio");
                            EditorRemover.remove(edit2, "api_success_log_ratio", "blockTimeThresholdMillis", "diable_log", "disable_web_https");
                            EditorRemover.remove(edit2, "disclaimer_toast", "enable_kwai_id", "enableUploadAtlas", "image_file_max_size");
                            EditorRemover.remove(edit2, "image_max_size", "image_quality", "image_statistic_ratio", "force_emoji_compat");
                            EditorRemover.remove(edit2, "disabledXiaomiPush", "magic_emoji_3d_enable", "magicFaceReminderText", "media_player_config");
                            EditorRemover.remove(edit2, "nearbySuggestText", "pro_show_rating_dialog", "snap_show_hour", "video_millis_short_startup");
                            EditorRemover.remove(edit2, "video_record_music_on", "videoPreloadParam", "stackSampleIntervalMillis", "diagnosis_log_level");
                            edit2.remove("videoPreloadParamSelect");
                            edit2.remove("enable_kwai_id");
                            edit2.apply();
                            // The event is posted only after both editors are applied, so
                            // subscribers that read either preference file see the new state.
                            EventHub.getDefault().post(new StartUpResponseUpdateEvent(resourceReceivedComparator));
                            // A response without mPreRequestConfig stores "", which the reader
                            // takes as an empty config.
                            String jsonElement = resourceReceivedComparator.mPreRequestConfig != null ? resourceReceivedComparator.mPreRequestConfig.toString() : "";
                            PrefsWriter.putString(FoundationPreferenceHelper.preferences,
                                    "revert_api_config_tti_startup_json2",
                                    jsonElement);
                        }
                    }
                });
    }

    /**
     * Starts the startup request; z toggles the "startUp" phase in StartupState before the call.
     */
    public final void requestStartUp(boolean z) {
        StartupState.setPhaseEnabled("startUp", z);
        Set<String> keys = DefaultPreferenceHelper.keys;
        keys.add("InstallReferrer");
        SharedPreferences sharedPreferences = DefaultPreferenceHelper.preferences;
        // The install referrer is read and then removed at once, so only the next request carries
        // it and later calls read the empty default.
        String string = sharedPreferences.getString("install_referrer", "");
        sharedPreferences.edit().remove("install_referrer").apply();
        keys.add("InjectKwaiForceLogin");
        boolean storedForceLogin = sharedPreferences.getBoolean("inject_kwai_force_login", true);
        // Logged-out users always send false. Logged-in users send the stored value, which
        // defaults to true until a response has been consumed; for example, a fresh login sends
        // true once, then false after the binding runs.
        boolean injectKwaiForceLogin = !AccountSession.isLoggedIn() ? false : storedForceLogin;
        PrefsWriter.schedule(ConfigApiHolder.getConfigApi()
                        .startup(TextUtils.h(string) ? null : string, injectKwaiForceLogin))
                .doFinally(StartUpDoneAction.instance)
                .subscribe(
                        dispatcher, StartUpFailConsumer.instance);
    }
}
