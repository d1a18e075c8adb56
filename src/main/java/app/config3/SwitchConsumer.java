/*
 * Pushes the remote "switches" JSON into the app's runtime settings, preference files and marker
 * files. ConfigBinding hands the decoded object to consume, which binds it into SwitchManager at
 * low priority and then reads each key back with a default, so a missing key yields that default.
 * The values go to AbTestConfig, FoundationPreferenceHelper and a few other holders. A
 * SwitchConfigUpdateEvent is posted, then more marker files are synced. Safe-mode, push-interval
 * and crash-protect values are persisted last, and those steps depend on the bind having already
 * happened.
 */
package app.config3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;
import abtest.AbTestConfig;
import abtest.CubeLazyInitHelper;
import abtest.FoundationPreferenceHelper;
import abtest.PushDataHelper;
import androidx.appcompat.widget.e_2;
import config.ConfigBinding;
import app.connection.Intrinsics;
import app.device.DeviceInfo2;
import app.ipc.NetworkMonitorStatisticsConfigs;
import switchconfig.SwitchPriority;
import app.push.PushApmConfig;
import app.startup3.SafeMode;
import app.switches.SwitchConfig;
import app.switches2.FeatureFlags;
import app.util7.BooleanAdapter;
import com.google.common.base.Supplier;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$13;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$38;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$43;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$46;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$48;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$56;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$58;
import com.velbeno.gifshow.config.consumer.SwitchConfigConsumer$doAccept$1$71;
import com.velbeno.gifshow.events.SwitchConfigUpdateEvent;
import com.velbeno.networking.ApiStatisticsManager;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.StringChecks;
import monitor4.MonitorConfig;

import java.io.File;

public final class SwitchConsumer extends ConfigBinding {
    /**
     * Shared singleton; consume calls the three save/apply helpers through this instance rather
     * than through this.
     */
    public static final SwitchConsumer instance = new SwitchConsumer();

    public SwitchConsumer() {
        // Registers under the "switches" key with the shared Gson supplier and JsonObject as the
        // target type, so consume receives a JsonObject.
        super("switches", SwitchGsonSupplier.instance, JsonObject.class);
    }

    /**
     * Copies the HefCrashProtectInfo switch string into the foundation preferences. When the key
     * is absent, the default JSON with max_crash_count 5, max_fast_crash_count 2 and
     * force_rollback -1 is what gets stored.
     */
    public final void saveHefCrashProtectInfo() {
        String crashProtectInfo = SwitchManager.instance.getString("HefCrashProtectInfo", "{\"max_crash_count\":5,\"max_fast_crash_count\":2,\"force_rollback\":-1}");
        if (crashProtectInfo != null) {
            o_2.putString(FoundationPreferenceHelper.preferences, "hef_crash_protect_info", crashProtectInfo);
        }
    }

    /**
     * Copies four fields of the PushDataInInterval2 object into PushDataHelper preferences. Each
     * field sits in its own try, so a bad value skips only that field. For example,
     * "push_data_first_interval": "abc" makes getAsLong throw, yet the other three are still
     * written.
     */
    public final void savePushDataIntervals() {
        JsonElement jsonObject;
        try {
            JsonObject jsonObject2 = SwitchManager.instance.getValue("PushDataInInterval2", JsonObject.class, new JsonObject());
            if (jsonObject2 != null) {
                try {
                    // A missing field gives null and writes nothing, so the previously stored
                    // value stays in place.
                    JsonElement jsonElement = jsonObject2.get("push_data_first_interval");
                    if (jsonElement != null) {
                        long l = jsonElement.getAsLong();
                        SharedPreferences.Editor editor = PushDataHelper.preferences.edit();
                        editor.putLong("pushDataFirstInterval", l);
                        editor.apply();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (jsonObject2 != null) {
                try {
                    jsonObject = jsonObject2.get("push_data_non_first_interval");
                    if (jsonObject != null) {
                        long l = jsonObject.getAsLong();
                        SharedPreferences.Editor editor = PushDataHelper.preferences.edit();
                        editor.putLong("pushDataNonFirstInterval", l);
                        editor.apply();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (jsonObject2 != null) {
                try {
                    jsonObject = jsonObject2.get("push_data_timer_interval");
                    if (jsonObject != null) {
                        long l = jsonObject.getAsLong();
                        SharedPreferences.Editor editor = PushDataHelper.preferences.edit();
                        editor.putLong("pushDataTimerInterval", l);
                        editor.apply();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (jsonObject2 != null) {
                try {
                    jsonObject = jsonObject2.get("push_data_main_switch");
                    if (jsonObject != null) {
                        // The boolean is read through BooleanAdapter rather than getAsBoolean. Any
                        // exception it raises is caught just below.
                        boolean z = BooleanAdapter.readElementBoolean(jsonObject);
                        SharedPreferences.Editor editor = PushDataHelper.preferences.edit();
                        editor.putBoolean("pushDataMainSwitch", z);
                        editor.apply();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the safeModeV2 switch into a marker file, then persists the safe-mode thresholds and
     * related JSON into the foundation preferences.
     */
    public final void applySafeModeConfig() {
        // With the switch true, which is the default, safe_mode_v1_file is removed; with it false,
        // the file is created. The file's existence therefore stores the inverse of the switch.
        // The exists check before each create or delete makes repeated calls no-ops.
        if (SwitchManager.instance.getBoolean("safeModeV2", true)) {
            SafeMode instance2 = SafeMode.instance;
            try {
                Context appContext = AppContextHolder.appContext;
                if (new File(appContext.getFilesDir(), "safe_mode_v1_file").exists()) {
                    Context appContext2 = AppContextHolder.appContext;
                    new File(appContext2.getFilesDir(), "safe_mode_v1_file").delete();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SafeMode instance2 = SafeMode.instance;
            try {
                Context appContext = AppContextHolder.appContext;
                if (!new File(appContext.getFilesDir(), "safe_mode_v1_file").exists()) {
                    Context appContext2 = AppContextHolder.appContext;
                    new File(appContext2.getFilesDir(), "safe_mode_v1_file").createNewFile();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        SwitchManager switchManager = SwitchManager.instance;
        // The fail count defaults to 2 and nativeDetailLimit defaults to 2097152 when the keys are
        // missing.
        int safeModeFailCount = switchManager.getInt("safe_mode_max_fail_count", 2);
        SharedPreferences preferences = FoundationPreferenceHelper.preferences;
        e_2.putInt(preferences, "safe_mode_max_fail_count", safeModeFailCount);
        int raw_data = switchManager.getInt("nativeDetailLimit", 2097152);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("native_detail_limit", raw_data);
        editor.apply();
        // The default is an empty JsonObject, so the stored string is normally at least "{}".
        JsonObject config = switchManager.getValue("revertApiConfigTTIJson", JsonObject.class, new JsonObject());
        if (config != null) {
            o_2.putString(preferences, "revert_api_config_tti_json2", config.toString());
        }
        JsonObject config2 = switchManager.getValue("SafeModeThresholdTime", JsonObject.class, new JsonObject());
        SharedPreferences.Editor editor2 = preferences.edit();
        // The serialized text is written to preferences and also kept in memory. The cache becomes
        // null when the config is null or serializes to empty text. Otherwise it holds both the
        // text and the parsed object, so readers need not re-parse.
        String text = i_2.toJson(config2);
        editor2.putString("safe_mode_check_timeout", text);
        if (config2 == null || TextUtils.isEmpty(text)) {
            FoundationPreferenceHelper.safeModeCache = null;
        } else {
            FoundationPreferenceHelper.safeModeCache = Pair.create(text, config2);
        }
        // The cache is updated before apply, so in-memory readers see the new value before the
        // preference write finishes.
        editor2.apply();
    }

    @Override
    public void consume(Object o) {
        // Any throwable is caught at the end and rethrown unchanged. Whatever steps had not yet
        // run are skipped.
        try {
            JsonObject config = (JsonObject) o;
            // Nothing is applied unless DeviceInfo2.debugEnabled is true. A null config also
            // returns before anything is bound.
            if (DeviceInfo2.debugEnabled) {
                if (config == null) {
                    return;
                }
                SwitchManager instance = SwitchManager.instance;
                // Must run first: every getter below reads through SwitchManager, so before the
                // bind they would return only defaults or older values.
                instance.bindConfig(config, SwitchPriority.LOW);

                AbTestConfig.setEnableStartOnPrepared(instance.getBoolean("EnableStartOnPrepared", true));
                AbTestConfig.setEnableSeparateInitTasks(instance.getBoolean("EnableSeparateInitTasks", true));
                AbTestConfig.setEnableNewLaunchEvent(instance.getBoolean("enableNewLaunchEvent", true));
                AbTestConfig.setBackgroundRetainTimeThreshold(instance.getLong("backgroundRetainTimeThreshold", 30000));
                AbTestConfig.setCaughtExceptionReportRatio(instance.getFloat("caughtExceptionReportRatio", 1.0f));
                AbTestConfig.setLoggingInnerExceptionReportRatio(instance.getFloat("loggingInnerExceptionReportRatio", 0.01f));
                AbTestConfig.setLoggingPbOptAnalyticsRatio(instance.getFloat("loggingPbOptAnalyticsRatio", 0.0f));
                AbTestConfig.setIgnoredCaughtExceptions(instance.getString("ignoredCaughtExceptions", ""));
                AbTestConfig.setClientLogBlackList(instance.getString("clientLogBlackList", ""));
                AbTestConfig.setClientLogBlackList(instance.getString("clientLogBlackList", ""));
                // These flags turn on only when the sampled value is exactly 1. For example, a
                // funnelSampling hot_block_monitor of 0.5f compares unequal to 1.0f and yields
                // false.
                AbTestConfig.setApmBlockMonitor(SwitchConfig.getIntSwitch("funnelSampling", "apm_block_monitor", 0) == 1);
                AbTestConfig.setSlideScatterSampling(SwitchConfig.getIntSwitch("slideScatterSampling", "slide_scatter_sampling", 0) == 1);
                AbTestConfig.setConsumeOmniMonitor(SwitchConfig.getFloatSwitch("funnelSampling", "CONSUME_OMNI_MONITOR", 0.0f) == 1.0f);
                AbTestConfig.setHotBlockMonitor(SwitchConfig.getFloatSwitch("funnelSampling", "hot_block_monitor", 0.0f) == 1.0f);
                // Generic values are read through the Type of an anonymous TypeToken-style
                // subclass so the element types survive. A null default means an absent key clears
                // the setting.
                AbTestConfig.setUserRouteTraceWhitelist(instance.getValue("overseaUrtWhitelist", new SwitchConfigConsumer$doAccept$1$13().getType(), null));
                AbTestConfig.setEnableUserRouteTrace(SwitchManager.instance.getBoolean("enableAndroidUserRouteTrace", false));
                AbTestConfig.setOptHwkArmQ(SwitchManager.instance.getBoolean("opt_hwk_arm_q", false));
                AbTestConfig.setApmHeapTrimConfigStr(SwitchManager.instance.getString("apm_heap_trim_config_str", "{}"));
                AbTestConfig.setIsLinkedErrorLogEnable(SwitchManager.instance.getBoolean("is_linked_error_log_enable", false));
                AbTestConfig.setOptApmPrepose(SwitchManager.instance.getBoolean("opt_apm_prepose", false));
                AbTestConfig.setKwaiApmOomEnable(SwitchManager.instance.getBoolean("kwai_apm_oom_enable", false));
                AbTestConfig.setEnableOverseaJemallocOpt(SwitchManager.instance.getBoolean("enableOverseaJemallocOpt", false));
                AbTestConfig.setJemallocPurgeVssRetainedThreshold(SwitchManager.instance.getInt("jemalloc_purge_vss_retained_threshold", 150000));
                AbTestConfig.setLimitDeviceModel(SwitchManager.instance.getBoolean("limitDeviceModel", false));
                AbTestConfig.setFullThreadStackSize(SwitchManager.instance.getInt("fullThreadStackSize", 0));
                AbTestConfig.setThreadStackSize(SwitchManager.instance.getInt("threadStackSize", 0));
                AbTestConfig.setThreadSizeLimitOpt(SwitchManager.instance.getBoolean("threadSizeLimitOpt", false));
                AbTestConfig.setOptHwkArm21(SwitchManager.instance.getBoolean("opt_hwk_arm_21", false));
                AbTestConfig.setOptHwk7xLogftl(SwitchManager.instance.getBoolean("opt_hwk_7x_logftl", false));
                AbTestConfig.setOptHwkSsl(SwitchManager.instance.getBoolean("opt_hwk_ssl", false));
                AbTestConfig.setOptApmAllPro(SwitchManager.instance.getBoolean("opt_apm_all_proc", false));
                AbTestConfig.setEnableKhf(SwitchManager.instance.getBoolean("enable_khf", false));
                AbTestConfig.setKchRequest(SwitchManager.instance.getBoolean("kch_request", false));
                AbTestConfig.setMainKchAsync(SwitchManager.instance.getBoolean("main_kch_async", true));
                AbTestConfig.setEnableKlwKhf(SwitchManager.instance.getBoolean("enable_khf_klw", false));
                AbTestConfig.setEnableCollectNetworkStat(SwitchManager.instance.getBoolean("enableCollectNetworkStat", true));
                AbTestConfig.setEnableRealtimeSwitchToHighFreq(SwitchManager.instance.getBoolean("enableRealtimeSwitchToHighFreq", true));
                AbTestConfig.setEnableDebugObiwanLog(SwitchManager.instance.getBoolean("enableDebugObiwanLog", false));
                AbTestConfig.setObiwanRealTimeConfig(SwitchManager.instance.getValue("obiwanRealLogConfig", new SwitchConfigConsumer$doAccept$1$38().getType(), null));
                FoundationPreferenceHelper.setEnvTagsMaxTimesPerDay(SwitchManager.instance.getInt("appListMaxCollectTimesPerDay", 1));
                FoundationPreferenceHelper.setSubProcessAppUsageWhiteList(SwitchManager.instance.getString("subProcessAppUsageWhiteList", "tellefen0,tellefen1,tellefen2,tellefen3,tellefen4,tellefen5"));

                // With no default, a missing or blank topIpcOptConfig resets the IPC cost config
                // to null. Otherwise the string is parsed with the shared Gson into
                // NetworkMonitorStatisticsConfigs, and malformed JSON throws into the outer catch.
                String topIpcOptConfig = SwitchManager.instance.getString("topIpcOptConfig", null);
                if (StringChecks.hasText(topIpcOptConfig)) {
                    FoundationPreferenceHelper.setTopIpcCostOptConfig(Gsons.gson.fromJson(topIpcOptConfig, NetworkMonitorStatisticsConfigs.class));

                } else {
                    FoundationPreferenceHelper.setTopIpcCostOptConfig(null);
                }

                FoundationPreferenceHelper.setAnrEventConfig(SwitchManager.instance.getValue("anr_event_config_v2", MonitorConfig.class, new MonitorConfig()));
                FoundationPreferenceHelper.setNetworkMonitorStatisticsConfig(SwitchManager.instance.getValue("ipcOptConfig", new SwitchConfigConsumer$doAccept$1$43().getType(), null));
                FoundationPreferenceHelper.setServiceAsyncScheduleConfig(SwitchManager.instance.getString("serviceAsyncScheduleConfig", null));
                FoundationPreferenceHelper.setObiwanTaskFilterConfig(SwitchManager.instance.getValue("obiwanTaskFilterConfig", new SwitchConfigConsumer$doAccept$1$46().getType(), null));
                FoundationPreferenceHelper.setHeartBeatDegradeConfig(SwitchManager.instance.getValue("heartBeatDegradeConfig", new SwitchConfigConsumer$doAccept$1$48().getType(), null));
                FoundationPreferenceHelper.setDelayUploadHeartBeatTime(SwitchManager.instance.getLong("heartbeatReportDelayTime", 600L));
                FoundationPreferenceHelper.setEnableLaunchFirstTimeReportHeartBeat(SwitchManager.instance.getBoolean("enableLaunchFirstTimeReportHeartBeat", true));
                FoundationPreferenceHelper.setEnableCancelLastDfmSession(SwitchManager.instance.getBoolean("enableCancelLastDFMSession", false));

                AbTestConfig.setSlideVsyncScatter(SwitchManager.instance.getString("SlideVsyncScatter", ""));
                // Both values come from inside the SlideVsyncScatterArguments switch, with
                // defaults of 4 and 5 when a field is absent.
                AbTestConfig.setVsyncThresHold(SwitchConfig.getLongSwitch("SlideVsyncScatterArguments", "vsyncThreshold", 4L));
                AbTestConfig.setVsyncGroupMembers(SwitchConfig.getIntSwitch("SlideVsyncScatterArguments", "vsyncGroupMembers", 5));
                FoundationPreferenceHelper.setClientLogSamplingRatioConfig(SwitchManager.instance.getValue("clientLogSamplingRatioConfig", new SwitchConfigConsumer$doAccept$1$56().getType(), null));
                ApiStatisticsManager apiStatisticsManager = ApiStatisticsManager.instance;
                ApiStatisticsManager.setApiCostAnalyticsRatioConfig(SwitchManager.instance.getValue("apiCostAnalyticsRatioConfig", new SwitchConfigConsumer$doAccept$1$58().getType(), null));
                ApiStatisticsManager.setEnableStartupApiCostWholeCollect(SwitchManager.instance.getBoolean("enableStartupApiCostWholeCollect", false));

                AbTestConfig.setIAmUser(SwitchManager.instance.getBoolean("iAmUserActivity", false));
                AbTestConfig.setRefreshDislikeAdditemOpt(SwitchManager.instance.getLong("refresh_dislike_additem_opt", -1L));
                AbTestConfig.setEnableHookWebViewCreated(SwitchManager.instance.getBoolean("enableHookWebViewCreated", true));
                FoundationPreferenceHelper.setEnableAddWebViewAssetPath(SwitchManager.instance.getBoolean("enableAddWebViewAssetPath", true));

                FoundationPreferenceHelper.setKeyEnableBellelorFrequency(SwitchManager.instance.getLong("key_enable_bellelor_frequency", 0L));
                AbTestConfig.setEnableHookFbWebViewCreated(SwitchManager.instance.getBoolean("enableHookFbWebViewCreated", true));
                FoundationPreferenceHelper.setEnsureRouterSandboxSecurity(SwitchManager.instance.getBoolean("ensureRouterSandboxSecurity", true));
                FoundationPreferenceHelper.setLaunchFromPushFilterMode(SwitchManager.instance.getInt("apmLaunchFromPushFilterMode", 1));
                AbTestConfig.setClearObiwanLegacyDirectory(SwitchManager.instance.getBoolean("clearObiwanLegacyDirectory", false));

                // Mirrors dfpInitAfterAegon as the dfp_init_after file in the files directory. Any
                // throwable here is swallowed so the remaining settings still apply.
                boolean z = SwitchManager.instance.getBoolean("dfpInitAfterAegon", false);
                try {
                    if (z) {
                        Context appContext = AppContextHolder.appContext;
                        if (!new File(appContext.getFilesDir(), "dfp_init_after").exists()) {
                            Context appContext2 = AppContextHolder.appContext;
                            new File(appContext2.getFilesDir(), "dfp_init_after").createNewFile();
                        }
                    } else {
                        Context appContext = AppContextHolder.appContext;
                        if (new File(appContext.getFilesDir(), "dfp_init_after").exists()) {
                            Context appContext2 = AppContextHolder.appContext;
                            new File(appContext2.getFilesDir(), "dfp_init_after").delete();
                        }
                    }
                }
                catch (Throwable th) {
                }

                AbTestConfig.setEnableTrimRecord(SwitchManager.instance.getBoolean("enableTrimRecord", false));
                AbTestConfig.setEnableAegonOverseaConfig(SwitchManager.instance.getBoolean("key_enable_aegon_oversea_config", false));
                AbTestConfig.setSlideDispatchSmartV2Config(SwitchManager.instance.getValue("slideDispatchSmartV2Config", new SwitchConfigConsumer$doAccept$1$71().getType(), null));
                AbTestConfig.setWebViewPreAllocOpt(SwitchManager.instance.getBoolean("webViewPreAllocOpt", false));
                AbTestConfig.setApmAnr2Config(SwitchManager.instance.getString("apm_anr_config", "{\"disable\":true}"));

                AbTestConfig.setEnableDowngradeClose(FeatureFlags.isEnableDowngradeClose());
                AbTestConfig.setObiwanOptConfig(FeatureFlags.getObiwanOptConfig());
                AbTestConfig.setLpsConfig(SwitchManager.instance.getString("lps_config", ""));
                AbTestConfig.setLiveIpcCache(FeatureFlags.isFixLiveIpcCache());
                // The same value goes to both PushApmConfig and AbTestConfig, so the two holders
                // agree.
                Boolean b = SwitchManager.instance.getBoolean("push_use_apm", false);
                PushApmConfig pushApmConfig = PushApmConfig.instance;
                PushApmConfig.setUseApm(b);
                AbTestConfig.setPushUseApm(b);
                AbTestConfig.setNeedDelayReportAppExit(SwitchManager.instance.getBoolean("need_delay_report_app_exit", false));
                AbTestConfig.setEnableFixLockCache(FeatureFlags.isFixMmkvKeyPreference());
                FeatureFlags.isEnableGetAll();
                // This marker is created when the flag is on and kept if it already exists. This
                // block has no branch that deletes it, and creation errors are ignored.
                if (FeatureFlags.isEnableGetAll()) {
                    try {
                        File file = new File(DeviceInfo2.getInstance().getContext().getFilesDir(), "enable_getall");
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    }
                    catch (Exception exception) {
                    }
                }
                AbTestConfig.setEnableApmTtiCatchReason(SwitchManager.instance.getBoolean("enableApmTTICatchReason", false));
                AbTestConfig.setEnableApmTtiMonitor(SwitchManager.instance.getBoolean("enableApmTTIMonitor", false));
                // Posted after the AbTestConfig and FoundationPreferenceHelper values above are
                // set, so subscribers read updated values. The marker files and persisted
                // preferences further down are not yet written at this point.
                Intrinsics.getEventBus().post(new SwitchConfigUpdateEvent());

                FeatureFlags featureFlags = FeatureFlags.instance;
                // Unlike the neighbouring blocks, this create/delete has no local try. An
                // IOException from createNewFile goes to the outer catch and is rethrown, and the
                // steps after it do not run.
                if (FeatureFlags.isEnableMmkvSync()) {
                    Context appContext = AppContextHolder.appContext;
                    if (!new File(appContext.getFilesDir(), "enable_mmkv_sync_filename").exists()) {
                        Context appContext2 = AppContextHolder.appContext;
                        new File(appContext2.getFilesDir(), "enable_mmkv_sync_filename").createNewFile();
                    }
                } else {
                    Context appContext = AppContextHolder.appContext;
                    if (new File(appContext.getFilesDir(), "enable_mmkv_sync_filename").exists()) {
                        Context appContext2 = AppContextHolder.appContext;
                        new File(appContext2.getFilesDir(), "enable_mmkv_sync_filename").delete();
                    }
                }
                // Mirrors the file-lock experiment flag as file_lock_file, with the same
                // create-if-absent and delete-if-present pattern. Failures are ignored.
                boolean isFileLockExp = FeatureFlags.isFileLockExp();
                try {
                    if (isFileLockExp) {
                        Context appContext = AppContextHolder.appContext;
                        if (!new File(appContext.getFilesDir(), "file_lock_file").exists()) {
                            Context appContext2 = AppContextHolder.appContext;
                            new File(appContext2.getFilesDir(), "file_lock_file").createNewFile();
                        }
                    }
                    else {
                        Context appContext = AppContextHolder.appContext;
                        if (new File(appContext.getFilesDir(), "file_lock_file").exists()) {
                            Context appContext2 = AppContextHolder.appContext;
                            new File(appContext2.getFilesDir(), "file_lock_file").delete();
                        }
                    }
                }
                catch (Exception unused) {
                }

                AbTestConfig.setEnableExtraIpcAsync(FeatureFlags.isEnableExtraIpcAsync());
                // The default keeps the feature disabled, with zero upload frequency and zero
                // upload times, when the key is absent.
                AbTestConfig.setMemoryRaphaelConfig(SwitchManager.instance.getString("memoryRaphaelConfig", "{\"enable\":false, \"aware_memory\":2900000, \"upload_frequency\":0, \"upload_times\":0}"));
                FoundationPreferenceHelper.setKrnFollowParamsBlacklist(SwitchManager.instance.getValue("krnFollowParamsBlackList", com.google.gson.JsonArray.class, new com.google.gson.JsonArray()));
                AbTestConfig.setDisableUselessSizeCount(FeatureFlags.isDisableUselessSizeCount());
                FoundationPreferenceHelper.setEnableUiModeHook(FeatureFlags.isUiModeIpcCache());
                AbTestConfig.setEnableVolumeList(FeatureFlags.isEnableVolumeList());
                AbTestConfig.setEnableAdmobAsyncOpt(FeatureFlags.isEnableAdmobAsyncOpt());
                CubeLazyInitHelper.setCubeLazyInitEnabled(SwitchManager.instance.getBoolean("cube_lazy_init", false));

                SafeMode instance2 = SafeMode.instance;
                // Runs last so the safe-mode, push-interval and crash-protect values are read from
                // the config bound above.
                SwitchConsumer.instance.applySafeModeConfig();
                SwitchConsumer.instance.savePushDataIntervals();
                SwitchConsumer.instance.saveHefCrashProtectInfo();
            }
        }
        catch (Throwable theException) {
            throw sneakyThrow(theException);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies the shared Gson instance that ConfigBinding decodes with; get always returns the
     * same object.
     */
    public static final class SwitchGsonSupplier<T> implements Supplier {
        public static final SwitchGsonSupplier instance = new SwitchGsonSupplier();

        @Override
        public Object get() {
            return Gsons.gson;
        }
    }
}
