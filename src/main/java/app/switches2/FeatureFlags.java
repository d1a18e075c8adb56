/*
 * Gathers the app's remote switches in one place, each field wrapping a single-key reader in
 * Suppliers.memoize or a Kotlin Lazy so the experiment or switch backend is asked on first read
 * and that answer then holds for the process. The nested SwitchKey enum maps each constant to its
 * backend key string and offers typed reads that return the caller's default whenever
 * ExperimentConfig.enabled is false. The static is- and get-methods are thin accessors over the
 * cached fields, except isEnableGetAll, which queries SwitchManager on every call.
 */
package app.switches2;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.gson.JsonObject;
import com.velbeno.experiment.core.config.ExperimentConfig;

import app.route.CfConfig;
import app.runtime.KvKeys;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import java.util.Objects;

public final class FeatureFlags {
  public static final FeatureFlags INSTANCE = null;
  public static final FeatureFlags instance = INSTANCE;
  /**
   * Suppliers.memoize runs the wrapped supplier on the first get, under a lock, and returns that
   * cached value afterwards, so a switch changed on the backend later in the session is not seen;
   * if the wrapped get throws, nothing is cached and the next get tries again.
   */
  public static final Supplier<Boolean> newHostChange = Suppliers.memoize(NewHostChangeFlag.INSTANCE);
  public static final Supplier<Boolean> networkJudgeImprove = Suppliers.memoize(NetworkJudgeImproveFlag.INSTANCE);
  /**
   * The only Integer-valued field; its supplier asks the client with 5 as fallback, so when the
   * backend gives no value the cached count is 5.
   */
  public static final Supplier<Integer> mostWeakNetworkRetryTimes = Suppliers.memoize(MostWeakNetworkRetryTimesSupplier.INSTANCE);
  public static final Supplier<Boolean> enableWeakNetworkRetry = Suppliers.memoize(EnableWeakNetworkRetryFlag.INSTANCE);
  public static final Supplier<Boolean> enablePreConnect = Suppliers.memoize(EnablePreConnectFlag.INSTANCE);
  public static final Supplier<Boolean> adjustThreadPriority = Suppliers.memoize(AdjustThreadPriorityFlag.INSTANCE);
  public static final Supplier<Boolean> useReleaseAsync = Suppliers.memoize(UseReleaseAsyncFlag.INSTANCE);
  public static final Supplier<Boolean> pushSleep = Suppliers.memoize(PushSleepFlag.INSTANCE);
  public static final Supplier<Boolean> anrReduceImageMemory = Suppliers.memoize(AnrReduceImageMemoryFlag.INSTANCE);
  public static final Supplier<Boolean> anrReducePreloadMemory = Suppliers.memoize(AnrReducePreloadMemoryFlag.INSTANCE);
  public static final Supplier<Boolean> overseaAdNetwork = Suppliers.memoize(OverseaAdNetworkFlag.INSTANCE);
  public static final Supplier<Boolean> h5WebviewPreload = Suppliers.memoize(H5WebviewPreloadFlag.INSTANCE);
  /**
   * LazyThreadSafetyMode.NONE uses no locking: the first getValue must come from one thread,
   * otherwise the initializer may run more than once and the result is undefined. The same applies
   * to kvConfig, c2Config and dConfig.
   */
  public static final Lazy defaultConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE, LaunchEventFlag.oneInstance);
  /**
   * The one-argument lazy uses the synchronized mode by default, so unlike defaultConfig its
   * initializer runs only once even under concurrent first reads.
   */
  public static final Lazy switchConfig = LazyKt.lazy(BackgroundSwitchSupplier.oneInstance);
  public static final Lazy kvConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE, KvKeys.FOREGROUND_EXEC_DELAY);
  /**
   * Its supplier reads through SwitchKey.getStringValue, so while ExperimentConfig.enabled is
   * false the cached string is the fallback, not a backend value.
   */
  public static final Supplier<String> preloadWebviewContent = Suppliers.memoize(PreloadWebviewContentSupplier.INSTANCE);

  public static final Supplier<Boolean> fixMmkvKeyStorage = Suppliers.memoize(FixMmkvKeyStorageFlag.INSTANCE);
  public static final Supplier<Boolean> enableMmkvSync = Suppliers.memoize(EnableMmkvSyncFlag.INSTANCE);
  public static final Supplier<Boolean> fixMmkvKeyPreference = Suppliers.memoize(FixMmkvKeyPreferenceFlag.INSTANCE);

  public static final Lazy c2Config = LazyKt.lazy(LazyThreadSafetyMode.NONE, NetworkMonitorConfigSupplier.oneInstance);
  public static final Supplier<Boolean> fileLockExp = Suppliers.memoize(FileLockExpFlag.INSTANCE);
  public static final Lazy dConfig = LazyKt.lazy(LazyThreadSafetyMode.NONE, CfConfig.REVERT_TTI_JSON);
  /**
   * Caches the parsed JSON object of KEY_REVERT_API_CONFIG_TTI_JSON; since memoize does not cache
   * a thrown exception, malformed JSON is parsed again and throws again on each get.
   */
  public static final Supplier<JsonObject> ttiConfig = Suppliers.memoize(TtiConfigSupplier.INSTANCE);
  /**
   * Synchronized-mode Lazy read by isReConfigEnabled, which casts its value to boolean, so the
   * initializer has to yield a Boolean.
   */
  public static final Lazy reConfig = LazyKt.lazy(UserRouteTraceFlag.oneInstance);
  public static final Supplier<Boolean> enableDowngradeClose = Suppliers.memoize(EnableDowngradeCloseFlag.INSTANCE);
  public static final Supplier<Boolean> disableUselessSizeCount = Suppliers.memoize(DisableUselessSizeCountFlag.INSTANCE);
  public static final Supplier<Boolean> enableContactsInBackground = Suppliers.memoize(EnableContactsInBackgroundFlag.INSTANCE);
  public static final Supplier<String> obiwanOptConfig = Suppliers.memoize(ObiwanOptConfigSupplier.INSTANCE);
  public static final Supplier<Boolean> enableExtraIpcAsync = Suppliers.memoize(EnableExtraIpcAsyncFlag.INSTANCE);
  public static final Supplier<Boolean> fixLiveIpcCache = Suppliers.memoize(FixLiveIpcCacheFlag.INSTANCE);

  public static final Supplier<Boolean> uiModeIpcCache = Suppliers.memoize(UiModeIpcCacheFlag.INSTANCE);

  public static final Supplier<Boolean> minifyCheckMd5Config = Suppliers.memoize(MinifyCheckMd5ConfigFlag.INSTANCE);
  public static final Supplier<Boolean> deleteTempFileGap = Suppliers.memoize(DeleteTempFileGapFlag.INSTANCE);
  public static final Supplier<Boolean> cleanOldCache = Suppliers.memoize(CleanOldCacheFlag.INSTANCE);
  public static final Supplier<Boolean> calculateCacheSize = Suppliers.memoize(CalculateCacheSizeFlag.INSTANCE);
  public static final Supplier<Boolean> huaweiDeviceCache = Suppliers.memoize(HuaweiDeviceCacheFlag.INSTANCE);

  public static final Supplier<Boolean> enableVolumeList = Suppliers.memoize(EnableVolumeListFlag.INSTANCE);
  public static final Supplier<Boolean> enableAdmobAsyncOpt = Suppliers.memoize(EnableAdmobAsyncOptFlag.INSTANCE);
  public static final Supplier<Boolean> disableThumbnailPreload = Suppliers.memoize(DisableThumbnailPreloadFlag.INSTANCE);

  /**
   * Each constant carries the backend key string; through FlagKey it exposes that key and a key
   * type.
   */
  public enum SwitchKey implements FlagKey {
    ENABLE_WEAK_NETWORK_RETRY("enable_weak_network_retry"),
    /**
     * Read by AdjustThreadPriorityFlag through client.getValue with boolean.class, not through
     * g_2.b like most switches here.
     */
    ADJUST_THREAD_PRIORITY("anr_opt_adjustThreadPriority"),

    NEW_HOST_CHANGE("new_host_change"),

    /**
     * 网络重试次数
     */
    MOST_WEAK_NETWORK_RETRY_TIMES("most_network_retry_times"),

    ENABLE_PRE_CONNECT("enable_pre_connecting"),

    /**
     * native 销毁是否使用异步逻辑
     */
    KEY_USE_RELEASE_ASYNC("oom_native_anr-releaseAsync"),

    KEY_ANR_REDUCE_IMAGE_MEMORY("anr_reduce_memory-anr_reduct_memory_image"),

    /**
     * anr优化，预加载内存优化
     */
    KEY_ANR_REDUCE_PRELOAD_MEMORY("anr_reduce_memory-anr_reduct_memory_preload"),

    KEY_DFM_PRELOAD_SCATTER_OPT("dfm_preload_scatter_opt"),

    /**
     * cpu usage collector
     */
    KEY_OMNI_PERF_CPU_USAGE_COLLECT("omni_perf_cpu_usage_collect"),

    /**
     * 推送线程sleep
     */
    KEY_PUSH_SLEEP("push_anr-sleep"),

    KEY_FOREGROUND_EXEC_DELAY("foreground_exec_delay"),

    /**
     * 预热 webView 开关
     */
    KEY_H5_WEBVIEW_PRELOAD("h5_webview_preload"),

    /**
     * 是否需要加入tti优化的设备的状态判断
     */
    KEY_TTI_OPTIMIZATION_DELAY_DEVICES_STATE("tti_optimization_delay_devices_state"),

    KEY_YODA_PRE_INIT("yoda_pre_init"),

    KEY_PRELOAD_WEBVIEW_CONTENT("preload_webview_content2"),

    KEY_FIX_MMKV_LOCK_KEY_STORAGE("fix_mmkv_key_storage"),

    KEY_FIX_MMKV_LOCK_KEY_PREFERENCE("fix_mmkv_key_preference"),

    /**
     * Read from SwitchManager by NetworkJudgeImproveFlag rather than from the experiment client.
     */
    KEY_NETWORK_JUDGE_IMPROVE("offline_init_task_improve_ks"),
    KEY_LAZY_INIT_FRAGMENT("ug_lazy_init_fragment"),
    KEY_ENABLE_MMKV_SYNC("enableMmkvSync"),
    KEY_REVERT_API_CONFIG_TTI_JSON("revert_api_config_tti_json"),

    KEY_FILE_LOCK_EXP("key_file_lock_exp"),

    KEY_THREAD_CNT_OPT("opt_9620_thread_cnt"),

    KEY_ENABLE_JANK_Q3_OPT("enable_jank_q3_opt"),

    ENABLE_GAME_LAUNCH_EVENT("enable_game_launch_event"),

    KEY_SCREEN_SIZE_CACHE_OPT("enable_screen_size_cache"),

    KEY_ENABLE_DOWNGRADE_CLOSE("enable_downgrade_close"),

    KEY_OBIWAN_OPT_CONFIG("obiwan_opt_config"),
    KEY_ENABLE_EXTRA_IPC_ASYNC("enable_extra_ipc_async"),


    KEY_DISABLE_USELESS_SIZE_COUNT("disable_useless_size_count"),
    KEY_MINIFY_CHECK_MD5_CONFIG("minifyCheckMd5Config"),
    KEY_DEL_TEMP_FILE_GAP("DeletedTempFile"),
    KEY_CLEAN_OLD_CACHE("cleanOldCacheOpt"),
    KEY_CALCULATE_CACHE_SIZE("calculateSizeOpt"),
    KEY_HUAWEI_DEVICE_CACHE("HuaweiDeviceCache"),
    KEY_ENABLE_CONTACTS_IN_BACKGROUND("enable_contacts_in_background_async"),
    KEY_FIX_LIVE_IPC_CACHE("live_ipc_cache"),
    KEY_UI_MODE_IPC_CACHE("ui_mode_ipc_cache"),
    KEY_OPT_NETWORK_HOOK_MODE("opt_network_hook_mode"),
    KEY_ENABLE_VOLUME_LIST("enable_volume_list"),
    KEY_ENABLE_ADMOB_ASYNC_OPT("enable_opt_admob_async"),
    KEY_DISABLE_THUMBNAIL_PRELOAD("disable_thumbnail_preload"),




    KEY_LAST("");

    /**
     * Backend key for this constant; getEkey and getKey both return it unchanged.
     */
    private final String ekey;

    SwitchKey(String ekey) {
      this.ekey = ekey;
    }

    public final String getEkey() {
      return ekey;
    }

    public String getKey() {
      return ekey;
    }

    /**
     * Fetches the client first, so a null ExperimentClient instance throws NullPointerException
     * even when experiments are off; after that, a false ExperimentConfig.enabled returns
     * defaultVal without asking the client, e.g. KEY_PUSH_SLEEP.getBooleanValue(false) gives
     * false.
     */
    public boolean getBooleanValue(boolean defaultVal) {
        ExperimentClient instance = ExperimentClient.getInstance();
        Objects.requireNonNull(instance);
        return ExperimentConfig.enabled? instance.getBoolean(getKey(),defaultVal):defaultVal;
    }

    /**
     * Same gate for ints: with ExperimentConfig.enabled false,
     * MOST_WEAK_NETWORK_RETRY_TIMES.getIntValue(5) returns 5 whatever the backend holds.
     */
    public int getIntValue(int defaultVal) {
      ExperimentClient instance = ExperimentClient.getInstance();
      Objects.requireNonNull(instance);
      return ExperimentConfig.enabled? instance.getInt(getKey(),defaultVal):defaultVal;
    }

    /**
     * String variant of the same gate; PreloadWebviewContentSupplier reads its key through it.
     */
    public String getStringValue(String defaultVal) {
      ExperimentClient instance = ExperimentClient.getInstance();
      Objects.requireNonNull(instance);
      return ExperimentConfig.enabled? instance.getString(getKey(),defaultVal):defaultVal;
    }

    /**
     * The body ignores the constant, so every key reports type 1.
     */
    public int keyType() {
      return 1;
    }
  }

  /**
   * Returning boolean unboxes the memoized Boolean, so a null from the supplier would throw
   * NullPointerException here; the same holds for every is-method below that reads a
   * Supplier<Boolean>.
   */
  public static boolean isDisableUselessSizeCount() {
    return disableUselessSizeCount.get();
  }

  public static boolean isEnableAdmobAsyncOpt() {
    return enableAdmobAsyncOpt.get();
  }

  public static boolean isEnableDowngradeClose() {
    return enableDowngradeClose.get();
  }

  public static boolean isEnableExtraIpcAsync() {
    return enableExtraIpcAsync.get();
  }

  public static boolean isFileLockExp() {
    return fileLockExp.get();
  }

  /** Whether the "enable_getall" marker file is wanted: the switch "enableGetAll", off by default. */
  public static boolean isEnableGetAll() {
    // Not memoized: each call asks SwitchManager again, so the answer can change within a session,
    // and this key has no SwitchKey constant.
    return SwitchManager.instance.getBoolean("enableGetAll", false);
  }

  public static boolean isEnableMmkvSync() {
    return enableMmkvSync.get();
  }

  public static boolean isEnableVolumeList() {
    return enableVolumeList.get();
  }

  public static boolean isFixLiveIpcCache() {
    return fixLiveIpcCache.get();
  }

  public static boolean isFixMmkvKeyPreference() {
    return fixMmkvKeyPreference.get();
  }

  public static boolean isFixMmkvKeyStorage() {
    return fixMmkvKeyStorage.get();
  }

  public static boolean isUiModeIpcCache() {
    return uiModeIpcCache.get();
  }

  /**
   * The first call runs the Lazy's initializer under its lock; the cast then unboxes the value,
   * throwing ClassCastException if it is not a Boolean.
   */
  public static boolean isReConfigEnabled() {
    return (boolean) reConfig.getValue();
  }

  /**
   * Returns the memoized string, which its supplier reads with an empty fallback and without the
   * ExperimentConfig.enabled gate.
   */
  public static String getObiwanOptConfig() {
    return obiwanOptConfig.get();
  }
}
