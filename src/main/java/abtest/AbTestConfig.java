/*
 * Reads and writes A/B experiment values kept in one SharedPreferences store. Every getter first
 * adds an experiment label to abTestKeys; while cacheEnabled is true, most scalar getters serve
 * values from the shared cache map and fill it from prefs on a miss, and setters remove the
 * matching entry after writing so the next read goes back to prefs. JSON-backed values use
 * volatile Pair fields that pair the raw stored text with its object, reused only while that text
 * is unchanged. A getter and a setter act on the same value only by naming the same key string.
 */
package abtest;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import com.velbeno.gifshow.webview.yoda.LongPreferenceWriter;
import obiwan.ObiwanRealTimeConfig;
import prefs.PrefsWriter;
import app.logevent.UserRouteRule;
import slide.SlideDispatchConfig;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AB 测试配置，基于 SharedPreferences 存储。
 */
public final class AbTestConfig {

  /**
   * 是否启用本地内存缓存
   */
  public static volatile boolean cacheEnabled = false;

  /**
   * Last parsed forceSlowDevice value, paired with the exact raw text it came from.
   * getForceSlowDevice returns second only while the stored text equals first, and otherwise
   * replaces the whole Pair; it is null until the first read.
   */
  public static volatile Pair<String, com.google.gson.JsonArray> forceSlowDeviceCache;

  /**
   * Same raw-text and parsed-array pairing as forceSlowDeviceCache, kept by getForceToHttpsHost
   * for the forceToHttpsHost key.
   */
  public static volatile Pair<String, com.google.gson.JsonArray> forceToHttpsHostCache;

  /**
   * Same pairing as forceSlowDeviceCache, kept by getHttpFilterDataKeys for the httpFilterDataKeys
   * key.
   */
  public static volatile Pair<String, com.google.gson.JsonArray> httpFilterDataKeysCache;

  /**
   * Set by setObiwanRealTimeConfig to the text written and the object it came from, or to null
   * when that object is null or its text is empty.
   */
  public static volatile Pair<String, ObiwanRealTimeConfig> obiwanRealTimeConfigCache;

  /**
   * Set by setUserRouteTraceWhitelist to the written text and a concurrent copy of the outer map;
   * the inner maps in that copy are the caller's own objects, because the copy is shallow.
   */
  public static volatile Pair<String, Map<String, Map<String, UserRouteRule>>> userRouteTraceWhitelistCache;

  /**
   * Same pairing as forceSlowDeviceCache, kept by getYodaFilterBlackList for the
   * yodaFilterBlackList key.
   */
  public static volatile Pair<String, com.google.gson.JsonArray> yodaFilterBlackListCache;

  /**
   * Same pairing as forceSlowDeviceCache, kept by getYodaFilterDataKeys for the yodaFilterDataKeys
   * key.
   */
  public static volatile Pair<String, com.google.gson.JsonArray> yodaFilterDataKeysCache;

  /**
   * Single store behind every getter and setter in this class. The cast requires the object
   * obtained for this name to be a SharedPreferences; anything else fails static initialization,
   * so the class cannot load.
   */
  public static final SharedPreferences prefs =
      (SharedPreferences) aegon.chrome.base.i_2.preferences("ABTestInitPreferenceHelper");

  /**
   * Labels of the experiments read so far. Each getter adds its label on every call, even when the
   * value then comes from a cache, so repeated reads are absorbed by set semantics and the set
   * holds at most one entry per label. Setters never add to it.
   */
  public static final Set<String> abTestKeys = aegon.chrome.base.o_2.newConcurrentSet();

  /** The same store and key set under the names most callers read. */
  public static final SharedPreferences preferences = prefs;
  public static final Set<String> accessedKeys = abTestKeys;
  public static final Set<String> registeredKeys = abTestKeys;
  public static final Set<String> keys = abTestKeys;
  public static final Set<String> requestedKeys = abTestKeys;

  /**
   * Scalar cache keyed by the preference key and holding boxed Boolean, Integer or String values;
   * only the branches taken while cacheEnabled is true read or fill it. Getters cast hits without
   * checking, so each key must only ever hold the type its getter expects. ConcurrentHashMap
   * cannot store null, so a null from get always means the key is absent.
   */
  public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
  /** The same cache under the name other callers read. */
  public static final ConcurrentHashMap<String, Object> valueCache = cache;

  /** Whether the oversea Aegon network config is on (default false). */
  public static boolean getAegonConfig() {
    // The recorded label differs from the preference and cache key enableAegonOverseaConfig, which
    // setEnableAegonOverseaConfig writes and removes. Example with cacheEnabled on and nothing
    // stored: the first call misses, reads false and caches Boolean.FALSE; later calls return it
    // without touching prefs until that setter removes the entry.
    abTestKeys.add("EnableAegonOverseaConfig");
    // Only this branch touches the cache. With the flag off, every call reads prefs directly and
    // leaves the map as it is.
    if (cacheEnabled) {
      Object cached = cache.get("enableAegonOverseaConfig");
      // Null means the key was never cached or a setter has removed it since.
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("enableAegonOverseaConfig", false);
      cache.put("enableAegonOverseaConfig", value);
      return value;
    }
    return prefs.getBoolean("enableAegonOverseaConfig", false);
  }

  // 是否废弃播放器打印
  public static boolean isAbandonPlayerLog() {
    // Same cached read as getAegonConfig, for abandon_player_log, which is false when unset.
    abTestKeys.add("AbandonPlayerLog");
    if (cacheEnabled) {
      Object cached = cache.get("abandon_player_log");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("abandon_player_log", false);
      cache.put("abandon_player_log", value);
      return value;
    }
    return prefs.getBoolean("abandon_player_log", false);
  }


  // 是否调整线程优先级
  public static boolean isAdjustThreadPriority() {
    // Same cached read as getAegonConfig, for adjust_thread_priority, which is false when unset.
    abTestKeys.add("AdjustThreadPriority");
    if (cacheEnabled) {
      Object cached = cache.get("adjust_thread_priority");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("adjust_thread_priority", false);
      cache.put("adjust_thread_priority", value);
      return value;
    }
    return prefs.getBoolean("adjust_thread_priority", false);
  }

  // Apm heap trim config
  public static String getApmHeapTrimConfigStr() {
    // When the key is absent the result is the text {} rather than null. With the cache on, that
    // default text is cached like a stored value until setApmHeapTrimConfigStr removes the entry.
    abTestKeys.add("ApmHeapTrimConfigStr");
    if (cacheEnabled) {
      Object cached = cache.get("apm_heap_trim_config_str");
      if (cached != null) {
        return (String) cached;
      }
      String value = prefs.getString("apm_heap_trim_config_str", "{}");
      cache.put("apm_heap_trim_config_str", value);
      return value;
    }
    return prefs.getString("apm_heap_trim_config_str", "{}");
  }

  /**
   * Among these getters it alone defaults to true, so with nothing stored the hook counts as on.
   * Only an explicit false written through setEnableHookWebViewCreated turns it off.
   */
  public static boolean isEnableHookWebViewCreated() {
    abTestKeys.add("EnableHookWebViewCreated");
    if (cacheEnabled) {
      Object cached = cache.get("enable_hook_web_view_created");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("enable_hook_web_view_created", true);
      cache.put("enable_hook_web_view_created", value);
      return value;
    }
    return prefs.getBoolean("enable_hook_web_view_created", true);
  }

  /**
   * Cached read of enableOverseaJemallocOpt, which is false when unset;
   * setEnableOverseaJemallocOpt writes the same key and clears its entry.
   */
  public static boolean isEnableOverseaJemallocOpt() {
    abTestKeys.add("EnableOverseaJemallocOpt");
    if (cacheEnabled) {
      Object cached = cache.get("enableOverseaJemallocOpt");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("enableOverseaJemallocOpt", false);
      cache.put("enableOverseaJemallocOpt", value);
      return value;
    }
    return prefs.getBoolean("enableOverseaJemallocOpt", false);
  }

  /**
   * Same cached read as getAegonConfig, for enable_pre_connect, which is false when unset.
   */
  public static boolean isEnablePreConnect() {
    abTestKeys.add("EnablePreConnect");
    if (cacheEnabled) {
      Object cached = cache.get("enable_pre_connect");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("enable_pre_connect", false);
      cache.put("enable_pre_connect", value);
      return value;
    }
    return prefs.getBoolean("enable_pre_connect", false);
  }

  /**
   * Same cached read as getAegonConfig, for enable_tti_optimization_delay_devices_state, which is
   * false when unset.
   */
  public static boolean isEnableTtiOptimizationDelayDevicesState() {
    abTestKeys.add("EnableTtiOptimizationDelayDevicesState");
    if (cacheEnabled) {
      Object cached = cache.get("enable_tti_optimization_delay_devices_state");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("enable_tti_optimization_delay_devices_state", false);
      cache.put("enable_tti_optimization_delay_devices_state", value);
      return value;
    }
    return prefs.getBoolean("enable_tti_optimization_delay_devices_state", false);
  }

  /**
   * Returns 150000 when unset. A hit is cast to Integer, matching the boxed int this method
   * stores; setJemallocPurgeVssRetainedThreshold writes the same key as an int and removes the
   * entry.
   */
  public static int getJemallocPurgeVssRetainedThreshold() {
    abTestKeys.add("JemallocPurgeVssRetainedThreshold");
    if (cacheEnabled) {
      Object cached = cache.get("jemalloc_purge_vss_retained_threshold");
      if (cached != null) {
        return (Integer) cached;
      }
      int value = prefs.getInt("jemalloc_purge_vss_retained_threshold", 150000);
      cache.put("jemalloc_purge_vss_retained_threshold", value);
      return value;
    }
    return prefs.getInt("jemalloc_purge_vss_retained_threshold", 150000);
  }

  /**
   * Cached read of limitDeviceModel, which is false when unset; setLimitDeviceModel writes and
   * clears the same key.
   */
  public static boolean isLimitDeviceModel() {
    abTestKeys.add("LimitDeviceModel");
    if (cacheEnabled) {
      Object cached = cache.get("limitDeviceModel");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("limitDeviceModel", false);
      cache.put("limitDeviceModel", value);
      return value;
    }
    return prefs.getBoolean("limitDeviceModel", false);
  }

  /**
   * The first of several opt_hwk_* flags, all false when unset and all cached the same way. Each
   * matching setter must remove exactly the key read here, or a cached value would outlive the
   * write.
   */
  public static boolean isOptHwk7xLogftl() {
    abTestKeys.add("OptHwk7xLogftl");
    if (cacheEnabled) {
      Object cached = cache.get("opt_hwk_7x_logftl");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("opt_hwk_7x_logftl", false);
      cache.put("opt_hwk_7x_logftl", value);
      return value;
    }
    return prefs.getBoolean("opt_hwk_7x_logftl", false);
  }

  /**
   * Cached read of opt_hwk_arm_21; setOptHwkArm21 writes and clears it.
   */
  public static boolean isOptHwkArm21() {
    abTestKeys.add("OptHwkArm21");
    if (cacheEnabled) {
      Object cached = cache.get("opt_hwk_arm_21");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("opt_hwk_arm_21", false);
      cache.put("opt_hwk_arm_21", value);
      return value;
    }
    return prefs.getBoolean("opt_hwk_arm_21", false);
  }

  /**
   * Cached read of opt_hwk_arm_q; setOptHwkArmQ writes and clears it.
   */
  public static boolean isOptHwkArmQ() {
    abTestKeys.add("OptHwkArmQ");
    if (cacheEnabled) {
      Object cached = cache.get("opt_hwk_arm_q");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("opt_hwk_arm_q", false);
      cache.put("opt_hwk_arm_q", value);
      return value;
    }
    return prefs.getBoolean("opt_hwk_arm_q", false);
  }

  /**
   * Cached read of opt_hwk_sgc, which is false when unset.
   */
  public static boolean isOptHwkSgc() {
    abTestKeys.add("OptHwkSgc");
    if (cacheEnabled) {
      Object cached = cache.get("opt_hwk_sgc");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("opt_hwk_sgc", false);
      cache.put("opt_hwk_sgc", value);
      return value;
    }
    return prefs.getBoolean("opt_hwk_sgc", false);
  }

  /**
   * Cached read of opt_hwk_ssl; setOptHwkSsl writes and clears it.
   */
  public static boolean isOptHwkSsl() {
    abTestKeys.add("OptHwkSsl");
    if (cacheEnabled) {
      Object cached = cache.get("opt_hwk_ssl");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("opt_hwk_ssl", false);
      cache.put("opt_hwk_ssl", value);
      return value;
    }
    return prefs.getBoolean("opt_hwk_ssl", false);
  }

  /**
   * Cached read of threadSizeLimitOpt; setThreadSizeLimitOpt writes and clears the same key.
   */
  public static boolean isThreadSizeLimitOpt() {
    abTestKeys.add("ThreadSizeLimitOpt");
    if (cacheEnabled) {
      Object cached = cache.get("threadSizeLimitOpt");
      if (cached != null) {
        return (Boolean) cached;
      }
      boolean value = prefs.getBoolean("threadSizeLimitOpt", false);
      cache.put("threadSizeLimitOpt", value);
      return value;
    }
    return prefs.getBoolean("threadSizeLimitOpt", false);
  }

  /**
   * Returns 0 when unset. setThreadStackSize writes and clears this key; the separate
   * fullThreadStackSize key written by setFullThreadStackSize is not read here.
   */
  public static int getThreadStackSize() {
    abTestKeys.add("ThreadStackSize");
    if (cacheEnabled) {
      Object cached = cache.get("threadStackSize");
      if (cached != null) {
        return (Integer) cached;
      }
      int value = prefs.getInt("threadStackSize", 0);
      cache.put("threadStackSize", value);
      return value;
    }
    return prefs.getInt("threadStackSize", 0);
  }

  /** The A/B thread stack shrink size in KiB; 0 (the default) leaves the stacks alone. */
  public static int getStackShrinkSize() {
    // Unlike the other scalar getters, this one never consults or fills the cache, so each call
    // reads prefs even with cacheEnabled on. Its label ThreadStackShrinkSize also differs from the
    // key thread_stack_shrink_size.
    abTestKeys.add("ThreadStackShrinkSize");
    return prefs.getInt("thread_stack_shrink_size", 0);
  }

  /**
   * Both branches make the same PrefsWriter.d call; the cached branch then removes the entry so
   * that a later getter miss reads prefs again. With cacheEnabled off the entry is left in place,
   * so a value cached before the flag was turned off can be served again once it is turned back
   * on.
   */
  public static void setClearObiwanLegacyDirectory(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "clear_obiwan_legacy_directory", flag);
      cache.remove("clear_obiwan_legacy_directory");
      return;
    }
    PrefsWriter.d(prefs, "clear_obiwan_legacy_directory", flag);
  }

  /**
   * Stores the text i_2.toJson returns for value under slide_dispatch_smart_v2_config, using one
   * editor and leaving the scalar cache unchanged.
   */
  public static void setSlideDispatchSmartV2Config(SlideDispatchConfig value) {
    SharedPreferences.Editor editor = prefs.edit();
    String raw = aegon.chrome.base.i_2.toJson(value);
    editor.putString("slide_dispatch_smart_v2_config", raw);
    if (value != null && !TextUtils.isEmpty(raw)) {
      Pair.create(raw, value);
    }
    // Changes to an editor take effect only on apply or commit; without this call the put is
    // discarded.
    editor.apply();
  }

  /**
   * String values go through o_2.putString instead of PrefsWriter.d; the cache is handled as in
   * the flag setters.
   */
  public static void setClientLogBlackList(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "client_log_black_list", value);
      cache.remove("client_log_black_list");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "client_log_black_list", value);
  }

  /**
   * Flag written with PrefsWriter.d; the entry is removed afterwards only while caching is on.
   */
  public static void setSlideScatterSampling(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "slide_scatter_sampling", flag);
      cache.remove("slide_scatter_sampling");
      return;
    }
    PrefsWriter.d(prefs, "slide_scatter_sampling", flag);
  }

  /**
   * The key is upper case, and map and preference keys are case-sensitive, so a getter must use
   * CONSUME_OMNI_MONITOR exactly.
   */
  public static void setConsumeOmniMonitor(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "CONSUME_OMNI_MONITOR", flag);
      cache.remove("CONSUME_OMNI_MONITOR");
      return;
    }
    PrefsWriter.d(prefs, "CONSUME_OMNI_MONITOR", flag);
  }

  /**
   * String setter for slide_vsync_scatter, handling the cache like setClientLogBlackList.
   */
  public static void setSlideVsyncScatter(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "slide_vsync_scatter", value);
      cache.remove("slide_vsync_scatter");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "slide_vsync_scatter", value);
  }

  public static void setDisableUselessSizeCount(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "disable_useless_size_count", flag);
      cache.remove("disable_useless_size_count");
      return;
    }
    PrefsWriter.d(prefs, "disable_useless_size_count", flag);
  }

  /**
   * Pairs with isThreadSizeLimitOpt: removing threadSizeLimitOpt makes its next cached call reread
   * the flag.
   */
  public static void setThreadSizeLimitOpt(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "threadSizeLimitOpt", flag);
      cache.remove("threadSizeLimitOpt");
      return;
    }
    PrefsWriter.d(prefs, "threadSizeLimitOpt", flag);
  }

  /**
   * Pairs with getAegonConfig. Example: with a cached FALSE, calling this with true writes the
   * flag and removes the entry, so the next getAegonConfig call misses, reads true and caches it.
   */
  public static void setEnableAegonOverseaConfig(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enableAegonOverseaConfig", flag);
      cache.remove("enableAegonOverseaConfig");
      return;
    }
    PrefsWriter.d(prefs, "enableAegonOverseaConfig", flag);
  }

  /**
   * Int written through e_2.putInt; removing threadStackSize makes getThreadStackSize reread the
   * boxed Integer it caches.
   */
  public static void setThreadStackSize(int stackSize) {
    if (cacheEnabled) {
      androidx.appcompat.widget.e_2.putInt(prefs, "threadStackSize", stackSize);
      cache.remove("threadStackSize");
      return;
    }
    androidx.appcompat.widget.e_2.putInt(prefs, "threadStackSize", stackSize);
  }

  public static void setEnableApmTtiCatchReason(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_apm_tti_catch_reason", flag);
      cache.remove("enable_apm_tti_catch_reason");
      return;
    }
    PrefsWriter.d(prefs, "enable_apm_tti_catch_reason", flag);
  }

  /**
   * Stores the text i_2.toJson returns for the whole whitelist and keeps a Pair of that text with
   * a concurrent copy of the map.
   */
  public static void setUserRouteTraceWhitelist(Map<String, Map<String, UserRouteRule>> value) {
    SharedPreferences.Editor editor = prefs.edit();
    String raw = aegon.chrome.base.i_2.toJson(value);
    editor.putString("user_route_trace_whitelist", raw);
    // A null map or empty text sets the Pair to null instead, so a stored Pair never holds a null
    // map.
    if (value != null && !TextUtils.isEmpty(raw)) {
      // ConcurrentHashMap rejects null keys and values, so copying a whitelist that contains one
      // throws NullPointerException here, before apply runs, and the editor's put is never
      // applied.
      userRouteTraceWhitelistCache = Pair.create(raw, new ConcurrentHashMap<String, Map<String, UserRouteRule>>(value));
    } else {
      userRouteTraceWhitelistCache = null;
    }
    // apply runs after the field is set, so for a moment the Pair can be newer than what prefs
    // returns.
    editor.apply();
  }

  public static void setEnableApmTtiMonitor(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_apm_tti_monitor", flag);
      cache.remove("enable_apm_tti_monitor");
      return;
    }
    PrefsWriter.d(prefs, "enable_apm_tti_monitor", flag);
  }

  /**
   * Int setter for vsync_group_members, written through e_2.putInt with the same cache handling as
   * the flag setters.
   */
  public static void setVsyncGroupMembers(int groupMembers) {
    if (cacheEnabled) {
      androidx.appcompat.widget.e_2.putInt(prefs, "vsync_group_members", groupMembers);
      cache.remove("vsync_group_members");
      return;
    }
    androidx.appcompat.widget.e_2.putInt(prefs, "vsync_group_members", groupMembers);
  }

  public static void setEnableCollectNetworkStat(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_collect_network_stat", flag);
      cache.remove("enable_collect_network_stat");
      return;
    }
    PrefsWriter.d(prefs, "enable_collect_network_stat", flag);
  }

  /**
   * Long values go through LongPreferenceWriter.putLong; the cache handling is unchanged.
   */
  public static void setVsyncThresHold(long thresHold) {
    if (cacheEnabled) {
      LongPreferenceWriter.putLong(prefs, "vsync_thres_hold", thresHold);
      cache.remove("vsync_thres_hold");
      return;
    }
    LongPreferenceWriter.putLong(prefs, "vsync_thres_hold", thresHold);
  }

  public static void setEnableDebugObiwanLog(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_debug_obiwan_log", flag);
      cache.remove("enable_debug_obiwan_log");
      return;
    }
    PrefsWriter.d(prefs, "enable_debug_obiwan_log", flag);
  }

  /**
   * Flag setter for webViewPreAllocOpt, with camel-case key spelling that a getter must match
   * exactly.
   */
  public static void setWebViewPreAllocOpt(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "webViewPreAllocOpt", flag);
      cache.remove("webViewPreAllocOpt");
      return;
    }
    PrefsWriter.d(prefs, "webViewPreAllocOpt", flag);
  }

  public static void setEnableDowngradeClose(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_downgrade_close", flag);
      cache.remove("enable_downgrade_close");
      return;
    }
    PrefsWriter.d(prefs, "enable_downgrade_close", flag);
  }

  public static void setEnableExtraIpcAsync(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_extra_ipc_async", flag);
      cache.remove("enable_extra_ipc_async");
      return;
    }
    PrefsWriter.d(prefs, "enable_extra_ipc_async", flag);
  }

  public static void setEnableFixLockCache(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_fix_lock_cache", flag);
      cache.remove("enable_fix_lock_cache");
      return;
    }
    PrefsWriter.d(prefs, "enable_fix_lock_cache", flag);
  }

  public static void setEnableHookFbWebViewCreated(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_hook_fb_web_view_created", flag);
      cache.remove("enable_hook_fb_web_view_created");
      return;
    }
    PrefsWriter.d(prefs, "enable_hook_fb_web_view_created", flag);
  }

  /**
   * Pairs with isEnableHookWebViewCreated, whose default is true; writing false is the only way
   * shown here to turn that flag off.
   */
  public static void setEnableHookWebViewCreated(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_hook_web_view_created", flag);
      cache.remove("enable_hook_web_view_created");
      return;
    }
    PrefsWriter.d(prefs, "enable_hook_web_view_created", flag);
  }

  public static void setEnableKhf(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_khf", flag);
      cache.remove("enable_khf");
      return;
    }
    PrefsWriter.d(prefs, "enable_khf", flag);
  }

  public static void setEnableKlwKhf(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_klw_khf", flag);
      cache.remove("enable_klw_khf");
      return;
    }
    PrefsWriter.d(prefs, "enable_klw_khf", flag);
  }

  public static void setEnableNewLaunchEvent(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_new_launch_event", flag);
      cache.remove("enable_new_launch_event");
      return;
    }
    PrefsWriter.d(prefs, "enable_new_launch_event", flag);
  }

  public static void setEnableOptAdmobAsync(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_opt_admob_async", flag);
      cache.remove("enable_opt_admob_async");
      return;
    }
    PrefsWriter.d(prefs, "enable_opt_admob_async", flag);
  }

  /**
   * Pairs with isEnableOverseaJemallocOpt through the shared key enableOverseaJemallocOpt.
   */
  public static void setEnableOverseaJemallocOpt(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enableOverseaJemallocOpt", flag);
      cache.remove("enableOverseaJemallocOpt");
      return;
    }
    PrefsWriter.d(prefs, "enableOverseaJemallocOpt", flag);
  }

  public static void setEnableRealtimeSwitchToHighFreq(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_realtime_switch_to_high_freq", flag);
      cache.remove("enable_realtime_switch_to_high_freq");
      return;
    }
    PrefsWriter.d(prefs, "enable_realtime_switch_to_high_freq", flag);
  }

  public static void setEnableSeparateInitTasks(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_separate_init_tasks", flag);
      cache.remove("enable_separate_init_tasks");
      return;
    }
    PrefsWriter.d(prefs, "enable_separate_init_tasks", flag);
  }

  public static void setEnableStartOnPrepared(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_start_on_prepared", flag);
      cache.remove("enable_start_on_prepared");
      return;
    }
    PrefsWriter.d(prefs, "enable_start_on_prepared", flag);
  }

  public static void setEnableTrimRecord(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_trim_record", flag);
      cache.remove("enable_trim_record");
      return;
    }
    PrefsWriter.d(prefs, "enable_trim_record", flag);
  }

  public static void setEnableUserRouteTrace(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_user_route_trace", flag);
      cache.remove("enable_user_route_trace");
      return;
    }
    PrefsWriter.d(prefs, "enable_user_route_trace", flag);
  }

  public static void setEnableVolumeList(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_volume_list", flag);
      cache.remove("enable_volume_list");
      return;
    }
    PrefsWriter.d(prefs, "enable_volume_list", flag);
  }

  /**
   * Writes fullThreadStackSize, a key separate from the threadStackSize key that
   * getThreadStackSize reads.
   */
  public static void setFullThreadStackSize(int stackSize) {
    if (cacheEnabled) {
      androidx.appcompat.widget.e_2.putInt(prefs, "fullThreadStackSize", stackSize);
      cache.remove("fullThreadStackSize");
      return;
    }
    androidx.appcompat.widget.e_2.putInt(prefs, "fullThreadStackSize", stackSize);
  }

  public static void setHotBlockMonitor(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "hot_block_monitor", flag);
      cache.remove("hot_block_monitor");
      return;
    }
    PrefsWriter.d(prefs, "hot_block_monitor", flag);
  }

  public static void setIAmUser(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "i_am_user", flag);
      cache.remove("i_am_user");
      return;
    }
    PrefsWriter.d(prefs, "i_am_user", flag);
  }

  public static void setIgnoredCaughtExceptions(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "ignored_caught_exceptions", value);
      cache.remove("ignored_caught_exceptions");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "ignored_caught_exceptions", value);
  }

  public static void setIsLinkedErrorLogEnable(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "is_linked_error_log_enable", flag);
      cache.remove("is_linked_error_log_enable");
      return;
    }
    PrefsWriter.d(prefs, "is_linked_error_log_enable", flag);
  }

  /**
   * Pairs with getJemallocPurgeVssRetainedThreshold; once the key is stored as an int, the 150000
   * default no longer applies.
   */
  public static void setJemallocPurgeVssRetainedThreshold(int threshold) {
    if (cacheEnabled) {
      androidx.appcompat.widget.e_2.putInt(prefs, "jemalloc_purge_vss_retained_threshold", threshold);
      cache.remove("jemalloc_purge_vss_retained_threshold");
      return;
    }
    androidx.appcompat.widget.e_2.putInt(prefs, "jemalloc_purge_vss_retained_threshold", threshold);
  }

  public static void setKchRequest(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "kch_request", flag);
      cache.remove("kch_request");
      return;
    }
    PrefsWriter.d(prefs, "kch_request", flag);
  }

  public static void setKwaiApmOomEnable(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "kwai_apm_oom_enable", flag);
      cache.remove("kwai_apm_oom_enable");
      return;
    }
    PrefsWriter.d(prefs, "kwai_apm_oom_enable", flag);
  }

  /**
   * Pairs with isLimitDeviceModel through the key limitDeviceModel.
   */
  public static void setLimitDeviceModel(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "limitDeviceModel", flag);
      cache.remove("limitDeviceModel");
      return;
    }
    PrefsWriter.d(prefs, "limitDeviceModel", flag);
  }

  public static void setEnableAdmobAsyncOpt(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "enable_admob_async_opt", flag);
      cache.remove("enable_admob_async_opt");
      return;
    }
    PrefsWriter.d(prefs, "enable_admob_async_opt", flag);
  }

  public static void setLiveIpcCache(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "live_ipc_cache", flag);
      cache.remove("live_ipc_cache");
      return;
    }
    PrefsWriter.d(prefs, "live_ipc_cache", flag);
  }

  /**
   * Floats are written directly through an editor. SharedPreferences.apply updates the in-memory
   * values at once and writes the disk in the background, so reads made after the removal see the
   * new ratio.
   */
  public static void setLoggingInnerExceptionReportRatio(float ratio) {
    if (cacheEnabled) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putFloat("logging_inner_exception_report_ratio", ratio);
      editor.apply();
      cache.remove("logging_inner_exception_report_ratio");
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("logging_inner_exception_report_ratio", ratio);
    editor.apply();
  }

  /**
   * Same direct float write and cache removal as setLoggingInnerExceptionReportRatio, for
   * logging_pb_opt_analytics_ratio.
   */
  public static void setLoggingPbOptAnalyticsRatio(float ratio) {
    if (cacheEnabled) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putFloat("logging_pb_opt_analytics_ratio", ratio);
      editor.apply();
      cache.remove("logging_pb_opt_analytics_ratio");
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("logging_pb_opt_analytics_ratio", ratio);
    editor.apply();
  }

  public static void setLpsConfig(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "lps_config", value);
      cache.remove("lps_config");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "lps_config", value);
  }

  public static void setMainKchAsync(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "main_kch_async", flag);
      cache.remove("main_kch_async");
      return;
    }
    PrefsWriter.d(prefs, "main_kch_async", flag);
  }

  public static void setMemoryRaphaelConfig(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "memoryRaphaelConfig", value);
      cache.remove("memoryRaphaelConfig");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "memoryRaphaelConfig", value);
  }

  public static void setNeedDelayReportAppExit(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "need_delay_report_app_exit", flag);
      cache.remove("need_delay_report_app_exit");
      return;
    }
    PrefsWriter.d(prefs, "need_delay_report_app_exit", flag);
  }

  public static void setObiwanOptConfig(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "obiwan_opt_config", value);
      cache.remove("obiwan_opt_config");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "obiwan_opt_config", value);
  }

  /**
   * Stores the text i_2.toJson returns for value and records the text and object together in
   * obiwanRealTimeConfigCache; a null value or empty text clears that field before apply runs.
   */
  public static void setObiwanRealTimeConfig(ObiwanRealTimeConfig value) {
    SharedPreferences.Editor editor = prefs.edit();
    String raw = aegon.chrome.base.i_2.toJson(value);
    editor.putString("obiwan_real_time_config", raw);
    if (value != null && !TextUtils.isEmpty(raw)) {
      obiwanRealTimeConfigCache = Pair.create(raw, value);
    } else {
      obiwanRealTimeConfigCache = null;
    }
    editor.apply();
  }

  public static void setOptApmAllPro(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_apm_all_pro", flag);
      cache.remove("opt_apm_all_pro");
      return;
    }
    PrefsWriter.d(prefs, "opt_apm_all_pro", flag);
  }

  public static void setOptApmPrepose(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_apm_prepose", flag);
      cache.remove("opt_apm_prepose");
      return;
    }
    PrefsWriter.d(prefs, "opt_apm_prepose", flag);
  }

  /**
   * Pairs with isOptHwk7xLogftl through opt_hwk_7x_logftl.
   */
  public static void setOptHwk7xLogftl(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_hwk_7x_logftl", flag);
      cache.remove("opt_hwk_7x_logftl");
      return;
    }
    PrefsWriter.d(prefs, "opt_hwk_7x_logftl", flag);
  }

  /**
   * Pairs with isOptHwkArm21 through opt_hwk_arm_21.
   */
  public static void setOptHwkArm21(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_hwk_arm_21", flag);
      cache.remove("opt_hwk_arm_21");
      return;
    }
    PrefsWriter.d(prefs, "opt_hwk_arm_21", flag);
  }

  public static void setApmAnr2Config(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "apm_anr2_config", value);
      cache.remove("apm_anr2_config");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "apm_anr2_config", value);
  }

  /**
   * Pairs with isOptHwkArmQ through opt_hwk_arm_q.
   */
  public static void setOptHwkArmQ(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_hwk_arm_q", flag);
      cache.remove("opt_hwk_arm_q");
      return;
    }
    PrefsWriter.d(prefs, "opt_hwk_arm_q", flag);
  }

  public static void setApmBlockMonitor(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "apm_block_monitor", flag);
      cache.remove("apm_block_monitor");
      return;
    }
    PrefsWriter.d(prefs, "apm_block_monitor", flag);
  }

  /**
   * Pairs with isOptHwkSsl through opt_hwk_ssl.
   */
  public static void setOptHwkSsl(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "opt_hwk_ssl", flag);
      cache.remove("opt_hwk_ssl");
      return;
    }
    PrefsWriter.d(prefs, "opt_hwk_ssl", flag);
  }

  /**
   * Pairs with getApmHeapTrimConfigStr; removing the entry drops any cached text, including a
   * cached {} default.
   */
  public static void setApmHeapTrimConfigStr(String value) {
    if (cacheEnabled) {
      aegon.chrome.base.o_2.putString(prefs, "apm_heap_trim_config_str", value);
      cache.remove("apm_heap_trim_config_str");
      return;
    }
    aegon.chrome.base.o_2.putString(prefs, "apm_heap_trim_config_str", value);
  }

  public static void setPushUseApm(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "push_use_apm", flag);
      cache.remove("push_use_apm");
      return;
    }
    PrefsWriter.d(prefs, "push_use_apm", flag);
  }

  /**
   * Long setter for background_retain_time_threshold through LongPreferenceWriter.putLong.
   */
  public static void setBackgroundRetainTimeThreshold(long threshold) {
    if (cacheEnabled) {
      LongPreferenceWriter.putLong(prefs, "background_retain_time_threshold", threshold);
      cache.remove("background_retain_time_threshold");
      return;
    }
    LongPreferenceWriter.putLong(prefs, "background_retain_time_threshold", threshold);
  }

  /**
   * Despite its name, this stores a long under refresh_dislike_additem_opt, so any reader must
   * read the key as a long.
   */
  public static void setRefreshDislikeAdditemOpt(long threshold) {
    if (cacheEnabled) {
      LongPreferenceWriter.putLong(prefs, "refresh_dislike_additem_opt", threshold);
      cache.remove("refresh_dislike_additem_opt");
      return;
    }
    LongPreferenceWriter.putLong(prefs, "refresh_dislike_additem_opt", threshold);
  }

  /**
   * Same direct float write and cache removal as setLoggingInnerExceptionReportRatio, for
   * caught_exception_report_ratio.
   */
  public static void setCaughtExceptionReportRatio(float ratio) {
    if (cacheEnabled) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putFloat("caught_exception_report_ratio", ratio);
      editor.apply();
      cache.remove("caught_exception_report_ratio");
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("caught_exception_report_ratio", ratio);
    editor.apply();
  }

  public static void setRejectFetchSwitch(boolean flag) {
    if (cacheEnabled) {
      PrefsWriter.d(prefs, "rejectFetchSwitch", flag);
      cache.remove("rejectFetchSwitch");
      return;
    }
    PrefsWriter.d(prefs, "rejectFetchSwitch", flag);
  }

  /**
   * Parses the stored forceSlowDevice text with the given type and keeps the result in
   * forceSlowDeviceCache, so unchanged text is parsed only once.
   */
  public static com.google.gson.JsonArray getForceSlowDevice(Type type) {
    abTestKeys.add("ForceSlowDevice");
    // When the key is absent the text "null" is returned rather than null, and it is parsed and
    // cached like any stored text.
    String raw = prefs.getString("forceSlowDevice", "null");
    if (raw != null && raw != "") {
      // The volatile field is read once into a local, so the comparison and the returned array
      // come from the same Pair even if another thread replaces it.
      Pair<String, com.google.gson.JsonArray> cached = forceSlowDeviceCache;
      // Only the text is compared, not the type: while the text is unchanged, a call with a
      // different type gets the object parsed for the earlier call.
      if (cached != null && raw.equals(cached.first)) {
        return cached.second;
      }
      // The parse result is cast to JsonArray whatever type was passed.
      com.google.gson.JsonArray json = (com.google.gson.JsonArray) aegon.chrome.base.i_2.fromJson(raw, type);
      // Concurrent callers may each parse and store a Pair; the last write wins, and every such
      // Pair holds the same text.
      forceSlowDeviceCache = Pair.create(raw, json);
      return json;
    }
    return null;
  }

  /**
   * Same reuse of parsed text as getForceSlowDevice, for forceToHttpsHost and
   * forceToHttpsHostCache.
   */
  public static com.google.gson.JsonArray getForceToHttpsHost(Type type) {
    abTestKeys.add("ForceToHttpsHost");
    String raw = prefs.getString("forceToHttpsHost", "null");
    if (raw != null && raw != "") {
      Pair<String, com.google.gson.JsonArray> cached = forceToHttpsHostCache;
      if (cached != null && raw.equals(cached.first)) {
        return cached.second;
      }
      com.google.gson.JsonArray json = (com.google.gson.JsonArray) aegon.chrome.base.i_2.fromJson(raw, type);
      forceToHttpsHostCache = Pair.create(raw, json);
      return json;
    }
    return null;
  }

  /**
   * Same reuse of parsed text as getForceSlowDevice, for httpFilterDataKeys and
   * httpFilterDataKeysCache.
   */
  public static com.google.gson.JsonArray getHttpFilterDataKeys(Type type) {
    abTestKeys.add("HttpFilterDataKeys");
    String raw = prefs.getString("httpFilterDataKeys", "null");
    if (raw != null && raw != "") {
      Pair<String, com.google.gson.JsonArray> cached = httpFilterDataKeysCache;
      if (cached != null && raw.equals(cached.first)) {
        return cached.second;
      }
      com.google.gson.JsonArray json = (com.google.gson.JsonArray) aegon.chrome.base.i_2.fromJson(raw, type);
      httpFilterDataKeysCache = Pair.create(raw, json);
      return json;
    }
    return null;
  }

  /**
   * Same reuse of parsed text as getForceSlowDevice, for yodaFilterBlackList and
   * yodaFilterBlackListCache.
   */
  public static com.google.gson.JsonArray getYodaFilterBlackList(Type type) {
    abTestKeys.add("YodaFilterBlackList");
    String raw = prefs.getString("yodaFilterBlackList", "null");
    if (raw != null && raw != "") {
      Pair<String, com.google.gson.JsonArray> cached = yodaFilterBlackListCache;
      if (cached != null && raw.equals(cached.first)) {
        return cached.second;
      }
      com.google.gson.JsonArray json = (com.google.gson.JsonArray) aegon.chrome.base.i_2.fromJson(raw, type);
      yodaFilterBlackListCache = Pair.create(raw, json);
      return json;
    }
    return null;
  }

  /**
   * Same reuse of parsed text as getForceSlowDevice, for yodaFilterDataKeys and
   * yodaFilterDataKeysCache; a change to the stored text always triggers a fresh parse.
   */
  public static com.google.gson.JsonArray getYodaFilterDataKeys(Type type) {
    abTestKeys.add("YodaFilterDataKeys");
    String raw = prefs.getString("yodaFilterDataKeys", "null");
    if (raw != null && raw != "") {
      Pair<String, com.google.gson.JsonArray> cached = yodaFilterDataKeysCache;
      if (cached != null && raw.equals(cached.first)) {
        return cached.second;
      }
      com.google.gson.JsonArray json = (com.google.gson.JsonArray) aegon.chrome.base.i_2.fromJson(raw, type);
      yodaFilterDataKeysCache = Pair.create(raw, json);
      return json;
    }
    return null;
  }
}
