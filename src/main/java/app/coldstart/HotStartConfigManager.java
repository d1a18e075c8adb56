/*
 * Registers the bindings that consume parts of the hot-start config answer and drives the request
 * for that answer. The static block registers bindings on the shared instance, with one going to
 * ColdStartConfigManager instead. fetchHotStartConfig reports a status event, gathers device,
 * login and display values and calls the config API. requestHotStartConfig sends each JSON answer
 * to configConsumer. loadBackupConfig fetches a backup host list through BackupConfigFetcher, and
 * HotStartObserver picks an entry from it. The observer then calls applyBackupHost, which, when
 * the version range matches, points the router config's api list at that host and requests hot
 * start again.
 */
package app.coldstart;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrario.oversea.game.PreferenceHelper;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.api.login.LoginPlugin;
import com.velbeno.gifshow.config.HotStartConfigUpdateEvent;
import com.velbeno.gifshow.config.HttpGroupEvent;
import com.velbeno.gifshow.config.api.IConfigApiService;
import com.velbeno.gifshow.core.KwaiActivityContext;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.model.response.HotStartConfigResponse;
import scheduler.AppContextHolder;
import com.velbeno.utility.ProcessStats;
import com.velbeno.utility.plugin.PluginManager;

import app.config2.ConfigApiHolder;
import config.ConfigBinding;
import app.config3.ClientDomainConfigSetting;
import app.config3.FrameUploadConfigSetting;
import app.config3.HostConfigSetting;
import app.config3.RegionInfoSetting;
import app.config3.SlideCommentConfigSetting;
import app.config3.SwitchConsumer;
import app.config3.WebDomainConsumer;
import app.config4.DowngradeConfig;
import app.device.DeviceInfo2;
import app.eventbus.EventHub;
import app.feed.FeedDowngrade;
import app.reflow.config.DiskClearConfig;
import app.reflow.config.NewDeviceGuideConfig;
import app.reflow.config.NewPopUpParamConfig;
import app.reflow.config.NewPopUpWhiteConfig;
import app.reflow.config.RecurringReflowConfig;
import logging.DownloadLogger;
import abtest.DefaultPreferenceHelper;
import abtest.HotStartConfigHelper;
import app.devinfo2.ActivityResultFactory;
import app.config.AppConfig;
import app.env.Environment;
import net.fendarel.RouterConfig;
import threads.ActivityStack;
import schedulers.AppSchedulers;
import app.section.SectionConfigSetting;
import app.segment.SegmentConfigSetting;
import tracking.TrackSettings;
import request.RequestTransformer;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import app.util7.DisplayUtils;
import params.ElementParams;
import app.util7.DeviceInfoUtils;

/**
 * HotStart 配置管理类
 * <p>
 * 注册各配置项，并请求热启动配置
 */
public final class HotStartConfigManager extends ConfigRegistry {

    /**
     * Static initializers run in textual order, so instance exists before the static block below
     * registers onto it; registry is the same object typed as the base class.
     */
    public static final HotStartConfigManager instance = new HotStartConfigManager();
    public static final ConfigRegistry registry = instance;
    public static Future<JsonObject> pendingSwitches;

    static {
        // hot start JSON 中的 switches字段
        instance.register(new ConfigBinding("switches", HotConfigGsonSupplier.INSTANCE, JsonObject.class) {
            @Override
            public void consume(Object value) {
                // Acts only in debug builds; toString gives the JSON text of the value, so a
                // string "b" is posted as "\"b\"" with quotes, and a missing key makes get return
                // null, which is caught and leaves "" to be posted.
                JsonObject switches = (JsonObject) value;
                if (!DeviceInfo2.debugEnabled) return;
                if (switches == null) return;
                String httpSpeedGroup = "";
                try {
                    httpSpeedGroup = switches.get("use_http_speed_group").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                EventHub.getDefault().post(new HttpGroupEvent(httpSpeedGroup));
            }
        });
        instance.register(ClientDomainConfigSetting.INSTANCE);
        // This setting goes to the cold-start registry, not to this one.
        ColdStartConfigManager.INSTANCE.register(FrameUploadConfigSetting.INSTANCE);

        instance.register(SlideCommentConfigSetting.INSTANCE);
        instance.register(RegionInfoSetting.INSTANCE);
        instance.register(HostConfigSetting.INSTANCE);
        instance.register(SwitchConsumer.instance);
        instance.register(WebDomainConsumer.instance);
        instance.register(config.DynamicConfigHandler.instance);
        instance.register(SectionConfigSetting.INSTANCE);
        instance.register(SegmentConfigSetting.INSTANCE);
        instance.register(RecurringReflowConfig.INSTANCE);

        instance.register(NewDeviceGuideConfig.INSTANCE);
        instance.register(NewPopUpParamConfig.INSTANCE);
        instance.register(NewPopUpWhiteConfig.INSTANCE);

        instance.register(DiskClearConfig.INSTANCE);
        // Hot start 主体响应，保存开关信息到Sp里
        instance.register(new ConfigBinding(null, ResponseGsonSupplier.INSTANCE, HotStartConfigResponse.class) {
            @Override
            public void consume(Object value) {
                try {
                    // The binding registered with a null key receives the whole answer converted
                    // to HotStartConfigResponse.
                    HotStartConfigResponse config = (HotStartConfigResponse) value;
                    if (config != null) {
                        DowngradeConfig downgradeConfig = FeedDowngrade.getLocalConfig();
                        String string = "off";
                        // Reports only state changes: if the local config is absent or not
                        // downgraded and the answer says downgrade, it reports "on"; if the local
                        // config is downgraded and the answer is absent or not downgraded, it
                        // reports "off"; the other two combinations report nothing.
                        if (downgradeConfig == null || !FeedDowngrade.getLocalConfig().isDowngrade()) {
                            DowngradeConfig downgradeConfig2 = config.feedDowngradleConfig;
                            if (downgradeConfig2 != null && downgradeConfig2.isDowngrade()) {
                                boolean downgrade = config.feedDowngradleConfig.isDowngrade();
                                // In this branch isDowngrade was just checked as true, so the
                                // state is always "on".
                                string = downgrade ? "on" : "off";
                                JSONObject object = new JSONObject();
                                // The sample ratio comes from the "DowngradeLoggerRatio" switch,
                                // defaulting to 0.1.
                                float i = SwitchManager.instance.getFloat("DowngradeLoggerRatio", 0.1f);
                                object.put("downgrade_state", string);
                                object.put("type", "hotStart");
                                LogManager2 reporter = LogManagerHolder.logManager;
                                String jsonObject = object.toString();
                                TrackSettings trackSettings = new TrackSettings();
                                trackSettings.sampleRatio = i;
                                reporter.reportCustomEvent("network_downgrade", jsonObject, trackSettings);
                            }
                        } else {
                            DowngradeConfig downgradeConfig2 = config.feedDowngradleConfig;
                            if (downgradeConfig2 == null || !downgradeConfig2.isDowngrade()) {
                                JSONObject object = new JSONObject();
                                LogManager2 logManager2 = LogManagerHolder.logManager;
                                float f = SwitchManager.instance.getFloat("DowngradeLoggerRatio", 0.1f);
                                object.put("downgrade_state", "off");
                                object.put("type", "hotStart");
                                String jsonObject = object.toString();
                                TrackSettings trackSettings = new TrackSettings();
                                trackSettings.sampleRatio = f;
                                logManager2.reportCustomEvent("network_downgrade", jsonObject, trackSettings);
                            }
                        }
                        LogManager2 reporter = LogManagerHolder.logManager;

                        HotStartConfigResponse.LogCollectConfig mLogCollectConfig = config.mLogCollectConfig;
                        // Passes null when the answer has no log collect config.
                        reporter.registerParamsProvider(mLogCollectConfig != null ? mLogCollectConfig.mLogPolicy : null);

                        // Object-valued fields are stored as JSON strings and scalar fields
                        // directly; three keys get a prefix computed from "user"; apply schedules
                        // the write and does not block.
                        SharedPreferences.Editor editor = HotStartConfigHelper.preferences.edit();
                        editor.putString("placementList", aegon.chrome.base.i_2.toJson(config.ad));
                        editor.putString(aegon.chrome.base.i_2.keyPrefix("user") + "bucket", config.bucket);
                        editor.putString("bulldogCommentEmojiPanel", aegon.chrome.base.i_2.toJson(config.bulldogCommentEmojiPanel));
                        editor.putString(aegon.chrome.base.i_2.keyPrefix("user") + "currentBucket", config.currentBucket);
                        editor.putString(aegon.chrome.base.i_2.keyPrefix("user") + "currentCountry", config.currentCountry);
                        editor.putBoolean("enableNoNetworkInterceptor", config.enableNoNetworkInterceptor);
                        editor.putBoolean("enableReleaseEditorPlayer", config.enableReleaseEditorPlayer);
                        editor.putBoolean("envtagsExecute", config.enableScanenvtags_new);
                        editor.putString("feed_downgrade_config", aegon.chrome.base.i_2.toJson(config.feedDowngradleConfig));
                        editor.putInt("likeThenShareLimitCount", config.likeThenShareLimitCount);
                        editor.putString("commentEmoji", aegon.chrome.base.i_2.toJson(config.mCommentEmoji));
                        editor.putBoolean("enableNewDetailMusicTag", config.mEnableNewDetailMusicTag);
                        editor.putBoolean("isNewDevice", config.mIsNewDevice);
                        editor.putInt("partnerType", config.mPartnerType);
                        editor.putInt("profileLikeCountFix", config.mProfileLikeCountFix);
                        editor.putInt("promotionEarnRequestShuffleTimeMills", config.mPromotionEarnRequestShuffleTimeMills);
                        editor.putInt("record_long_video_switch", config.mRecordLongVideoSwitch);
                        editor.putInt("showPlayerProgressbarDuration", config.mShowPlayerProgressbarDuration);
                        editor.putInt("tag_hash_type", config.mTagHashType);
                        // Any non-zero switch value maps to true, e.g. 2 gives true and 0 gives
                        // false.
                        editor.putBoolean("allow_adv_private_option", config.mUsCmdSwitch != 0);
                        editor.putBoolean("mvTextBucksSupport", config.mvTextBucksSupport);
                        editor.putString("photoMvConfig", aegon.chrome.base.i_2.toJson(config.photoMvConfig));
                        editor.putInt("playThenShareLimitCount", config.playThenShareLimitCount);
                        editor.putString("webDomain", aegon.chrome.base.i_2.toJson(config.webDomainList));
                        editor.apply();
                        ConfigRegistry registry = HotStartConfigManager.instance;
                        Set<String> keys = HotStartConfigHelper.keys;
                        // Adds the helper's key set to this registry's keySets each time an answer
                        // is consumed.
                        registry.keySets.add(keys);
                        // A local downgrade config that the new answer no longer carries is
                        // cleared through the helper.
                        if (FeedDowngrade.getLocalConfig() != null && config.feedDowngradleConfig == null) {
                            HotStartConfigHelper.setFeedDowngradeConfig(null);
                        }
                        // These removals target the preferences returned for
                        // "DefaultPreferenceHelper", a separate lookup from the
                        // HotStartConfigHelper preferences written above.
                        SharedPreferences.Editor remove = ((SharedPreferences) PreferenceHelper.get("DefaultPreferenceHelper", "PreferenceContext.get(name)")).edit();
                        remove.remove("appListDays");
                        remove.remove("bannerHighLightOrder");
                        remove.remove("bucket");
                        remove.remove("appListSwitch");
                        aegon.chrome.base.EditorRemover.remove(remove, "appListExecute", "feed_downgrade_config", "likeThenShareLimitCount", "commentEmoji");
                        aegon.chrome.base.EditorRemover.remove(remove, "operationSpotList", "photoCutConfig", "photoCutTabs", "record_long_video_switch");
                        aegon.chrome.base.EditorRemover.remove(remove, "tag_hash_type", "allow_adv_private_option", "use_https_path", "photoMvConfig");
                        remove.remove("playThenShareLimitCount");
                        remove.remove("bannerHighLightOrder");
                        remove.apply();
                        // Listeners receive the event after the writes above are scheduled, and
                        // the region check is then queued through ActivityStack.
                        EventHub.getDefault().post(new HotStartConfigUpdateEvent(config));
                        ActivityStack.post(RegionCheckRunnable.instance);
                    }
                    // A null answer only logs "data is NULL" and skips all writes and events.
                    if (config == null) {
                        DownloadLogger.INSTANCE.infoWithTag("HotConfigManager", "HotConfigManager", "data is NULL");
                    }
                } catch (JSONException e) {
                    // JSONObject.put declares JSONException, which consume cannot declare, so it
                    // is rethrown unchanged instead of wrapped.
                    throw sneakyThrow(e);
                }
            }

            // 不包装地重新抛出受检异常
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original checked exception is thrown
                // as is; the method never returns, and its return type only lets callers write
                // throw.
                throw (T) thrown;
            }
        });
    }

    /** Hands each fetched answer to the registered bindings. */
    public final io.reactivex.functions.Consumer<JsonObject> configConsumer = JsonEventEmitter.instance;

    public HotStartConfigManager() {
    }

    // 从CDN拉取备用host配置
    public final void loadBackupConfig() {
        // Both the call and the observer run on the network scheduler, so HotStartObserver.onNext,
        // applyBackupHost and the follow-up request all run there.
        Observable.fromCallable(BackupConfigFetcher.INSTANCE).subscribeOn(AppSchedulers.network).observeOn(AppSchedulers.network).subscribe(new HotStartObserver());
    }

    // 发送热启动配置请求
    public final void requestHotStartConfig(boolean z, int i) {
        // Always passes false for isBackupRequest; HotStartRequestedAction runs after success or
        // failure, and errors go to HotStartErrorLogger instead of being left without a handler.
        fetchHotStartConfig(z, false, i).doFinally(HotStartRequestedAction.INSTANCE).subscribe(configConsumer, HotStartErrorLogger.INSTANCE);
    }

    public final Observable<JsonObject> fetchHotStartConfig(boolean isFirstAttempt, boolean isBackupRequest, int mode) {
        ElementParams eventParams = new ElementParams();
        Boolean isNewLaunch = KwaiActivityContext.InstanceHolder.INSTANCE.isNewLaunch;
        // Sends the cold-launch flag as the "cold" param of status event 15 before the request is
        // built.
        eventParams.params.put("cold", isNewLaunch);
        LogManagerHolder.logManager.reportStatus(15, eventParams.build());
        DownloadLogger.INSTANCE.info("Logging", "report hotStart event");
        DefaultPreferenceHelper.keys.add("Startup");
        // The stored startup count defaults to 0, so a first launch sends "0".
        String startupCount = String.valueOf(DefaultPreferenceHelper.preferences.getInt("startup", 0));
        String loginedTokens = PluginManager.get(LoginPlugin.class).getLoginedTokens(DeviceInfo2.getApplication());
        // A null token string is sent as "".
        String tokens = loginedTokens == null ? "" : loginedTokens;
        String processInfo = ActivityResultFactory.format(ProcessStats.read(AppContextHolder.context));
        IConfigApiService service = ConfigApiHolder.getConfigApi();
        String osName = DeviceInfo2.osName;
        String sdkVersion = DeviceInfo2.sdkVersion;
        String deviceType = DeviceInfo2.deviceType;
        String originChannel = DefaultPreferenceHelper.getOriginChannel();
        // The device id is not sent as is; it goes through getPackageSignatureMd5 first.
        String deviceId = DeviceInfoUtils.getPackageSignatureMd5(DeviceInfo2.deviceId);
        int screenHeight = DisplayUtils.getScreenHeight(AppContextHolder.context);
        int screenWidth = DisplayUtils.getScreenWidth(AppContextHolder.context);
        String userAgentPrefix = DeviceInfo2.userAgentPrefix;
        String userAgentSuffix = DeviceInfo2.userAgentSuffix;


        // The last argument is a fixed, already URL-encoded query string; doOnError only observes,
        // so the error still reaches the subscriber, after HotStartErrorHandler receives the
        // backup flag, first-attempt flag and mode.
        Observable<JsonObject> doFinally = RequestTransformer.transform(service.getHotStartConfig(osName, sdkVersion, startupCount, deviceType, originChannel, "", tokens, "1", deviceId, processInfo,
                String.valueOf(screenHeight),
                String.valueOf(screenWidth),
                userAgentPrefix,
                userAgentSuffix,
                "query%20%7B%0A%20%20result%0A%20%20currentCountry%0A%20%20bucket%0A%20%20switches%0A%20%20clientDomainConfig%0A%20%20fe_extend%0A%20%20webDomain%0A%20%20speedTestTypeAndOrder%0A%20%20idc_list%0A%20%20clientDynamicConfig%0A%20%20serverIdcOnly%0A%20%20log_collect_config%0A%7D%0A"))
                .doOnError(new HotStartErrorHandler<>(isBackupRequest, isFirstAttempt, mode));
        return doFinally;
    }

    public final void applyBackupHost(JsonObject backupSwitches, int mode) {

        // The range check is inclusive on both ends: with min 10 and max 20, a value of 20
        // continues and 21 returns before any change; a missing key makes get return null and the
        // call throws.
        int minVersion = backupSwitches.get("minVersion").getAsInt();
        int maxVersion = backupSwitches.get("maxVersion").getAsInt();
        boolean inRange = minVersion <= DeviceInfo2.maxCacheSize && DeviceInfo2.maxCacheSize <= maxVersion;
        if (!inRange) {
            return;
        }
        Resources resources = DeviceInfo2.getApplication().getResources();
        // The bundled resource provides the base router config; the reader is closed in finally
        // even when parsing fails, close errors are ignored, and parse errors propagate to the
        // caller.
        InputStreamReader inputStreamReader = new InputStreamReader(resources.openRawResource(R.raw.j));
        JsonObject config;
        try {
            config = JsonParser
                    .parseReader(inputStreamReader)
                    .getAsJsonObject();
        } finally {
            try {
                inputStreamReader.close();
            } catch (IOException ignored) {
            }
        }

        // The host is read only after the version check passes.
        String host = backupSwitches.get("host").getAsString();
        AppConfig appConfig = com.airbnb.lottie.d.v0;
        if (appConfig != null) {
            appConfig.updateHost(host, "backup");
        }
        Environment speedTester = DeviceInfo2.getEnvironment();
        JsonArray apiArray = new JsonArray();
        apiArray.add(host);
        // JsonObject.add replaces any existing "api" member, so the config lists only the backup
        // host, e.g. host "h" gives "api": ["h"].
        config.add("api", apiArray);

        // Fails before the router config is built if no environment is available.
        Objects.requireNonNull(speedTester);
        RouterConfig routerConfig = new RouterConfig(config, null, true, com.airbnb.lottie.d.v0 != null ? com.airbnb.lottie.d.v0.getUpdateTime() : 0L, com.airbnb.lottie.d.v0 != null ? com.airbnb.lottie.d.v0.getExpireTime() : 0L);
        speedTester.applyConfig(routerConfig);
        // Requests hot start again with isFirstAttempt true and the caller's mode, which is 2 from
        // HotStartObserver.
        requestHotStartConfig(true, mode);
    }
}
