/*
 * Waits for the A/B config to finish loading, then copies the current values of a set of feature
 * and experiment switches into SharedPreferences and into marker files. Running the task only
 * registers the object on the event bus, and the copying happens in onEvent. Most values go to
 * AbTestConfig.preferences; when cacheEnabled is set, the entry for the same key is also removed
 * from AbTestConfig.valueCache. Other values go to FoundationPreferenceHelper.preferences. Two
 * switches are mirrored as whether a file exists. Nothing in this class unregisters, so each
 * AbConfigLoadedEvent posted while registered repeats all the writes.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.SharedPreferences;

import com.velbeno.gifshow.events.AbConfigLoadedEvent;
import scheduler.AppContextHolder;
import com.velbeno.utility.SystemFlags;

import org.greenrobot.eventbus.Subscribe;
import eventhelper.EventBusHelper;
import app.switches2.ConfigHolder;
import app.switches2.ExperimentClient;
import app.switches2.FeatureFlags;
import app.switches2.FeatureFlags.SwitchKey;
import abtest.AbTestConfig;
import abtest.FoundationPreferenceHelper;
import logging.DownloadLogger;
import threadopt.ThreadOptConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

public final class AbTestSpInitTask extends BaseInitTask {

  /**
   * Shared instance of the task.
   */
  public static final AbTestSpInitTask INSTANCE = new AbTestSpInitTask();

  @Override
  public boolean runOnMainThread() {
    return true;
  }

  @Override
  public void execute() {
    // Only subscribes here; no switch is read until the config-loaded event arrives.
    EventBusHelper.register(this);
  }

  @Override
  public String getName() {
    return "ABTest2SPInitTask";
  }

  /**
   * POSTING delivers the event on the thread that posts it, so all the preference writes and file
   * operations below run synchronously on that thread.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public final void onEvent(AbConfigLoadedEvent event) {
    FeatureFlags flags = FeatureFlags.INSTANCE;

    // The flag yields a boxed number, so it is cast to Number and narrowed with intValue.
    int mostWeakNetworkRetryTimes = ((Number) FeatureFlags.mostWeakNetworkRetryTimes.get()).intValue();
    // The same write pattern repeats for each key below. apply() updates the in-memory preferences
    // at once and writes to disk later. When cacheEnabled is true, the cached entry for the key is
    // also dropped, so the cache holds no value for it that predates this write. When it is false,
    // the value is only written.
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putInt("most_network_retry_times", mostWeakNetworkRetryTimes).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("most_network_retry_times") != null) {
        cache.remove("most_network_retry_times");
      }
    } else {
      AbTestConfig.preferences.edit().putInt("most_network_retry_times", mostWeakNetworkRetryTimes).apply();
    }
    boolean enableNewHostChange = FeatureFlags.newHostChange.get().booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("enable_new_host_change", enableNewHostChange).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("enable_new_host_change") != null) {
        cache.remove("enable_new_host_change");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("enable_new_host_change", enableNewHostChange).apply();
    }
    boolean enableWeakNetworkRetry = FeatureFlags.enableWeakNetworkRetry.get().booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("enable_weak_network_retry", enableWeakNetworkRetry).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("enable_weak_network_retry") != null) {
        cache.remove("enable_weak_network_retry");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("enable_weak_network_retry", enableWeakNetworkRetry).apply();
    }
    boolean enablePreConnect = FeatureFlags.enablePreConnect.get().booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("enable_pre_connect", enablePreConnect).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("enable_pre_connect") != null) {
        cache.remove("enable_pre_connect");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("enable_pre_connect", enablePreConnect).apply();
    }
    boolean anrReduceImageMemory = FeatureFlags.anrReduceImageMemory.get().booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("anr_reduce_image_memory", anrReduceImageMemory).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("anr_reduce_image_memory") != null) {
        cache.remove("anr_reduce_image_memory");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("anr_reduce_image_memory", anrReduceImageMemory).apply();
    }
    // With Android SharedPreferences, putString with a null value removes the key instead of
    // storing an empty string.
    String preloadWebviewContent = FeatureFlags.preloadWebviewContent.get();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putString("preload_webview_content", preloadWebviewContent).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("preload_webview_content") != null) {
        cache.remove("preload_webview_content");
      }
    } else {
      AbTestConfig.preferences.edit().putString("preload_webview_content", preloadWebviewContent).apply();
    }
    // The value comes from kvConfig rather than a flag named after the key. It is cast to Boolean
    // and unboxed.
    boolean enableForegroundExecDelay = ((Boolean)FeatureFlags.kvConfig.getValue()).booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("enable_foreground_exec_delay", enableForegroundExecDelay).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("enable_foreground_exec_delay") != null) {
        cache.remove("enable_foreground_exec_delay");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("enable_foreground_exec_delay", enableForegroundExecDelay).apply();
    }
    boolean networkJudgeImprove = FeatureFlags.networkJudgeImprove.get().booleanValue();
    if (AbTestConfig.cacheEnabled) {
      // Stored under offline_init_task_improve, a key that does not match the flag name, so
      // readers must use this key.
      AbTestConfig.preferences.edit().putBoolean("offline_init_task_improve", networkJudgeImprove).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("offline_init_task_improve") != null) {
        cache.remove("offline_init_task_improve");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("offline_init_task_improve", networkJudgeImprove).apply();
    }
    boolean enableTtiOptimizationDelay = ((Boolean)FeatureFlags.defaultConfig.getValue()).booleanValue();
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("enable_tti_optimization_delay_devices_state", enableTtiOptimizationDelay).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("enable_tti_optimization_delay_devices_state") != null) {
        cache.remove("enable_tti_optimization_delay_devices_state");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("enable_tti_optimization_delay_devices_state", enableTtiOptimizationDelay).apply();
    }
    ConfigHolder configHolder = ConfigHolder.INSTANCE;
    // Boxed through Boolean.valueOf and unboxed again, which leaves the plain boolean value of
    // c2Config.
    boolean replaceFullscreenDialogEnabled = Boolean.valueOf((Boolean)FeatureFlags.c2Config.getValue()).booleanValue();

    try {
      // The file's presence stands for the switch. It is created when the switch is on and deleted
      // when it is off, so the file always matches the latest value. An IOException from
      // createNewFile is swallowed, which leaves the file absent. The boolean result of delete is
      // ignored.
      File e = new File(AppContextHolder.context.getCacheDir().getPath(), "abtest_adjust_startup_4_yoda.txt");
      if (replaceFullscreenDialogEnabled) {
        if (!e.exists()) {
          e.createNewFile();
        }
      } else if (e.exists()) {
        e.delete();
      }
    } catch (IOException e) {
      ;
    }

    SwitchKey dfmPreloadScatterOptKey = SwitchKey.KEY_DFM_PRELOAD_SCATTER_OPT;
    // Read straight from ExperimentClient; false is used when the key has no value.
    boolean dfmPreloadScatterOptSwitch = ExperimentClient.getInstance().getBoolean(dfmPreloadScatterOptKey.getKey(), false);
    // From here on, values go to the foundation preferences without the cache handling used for
    // AbTestConfig.
    SharedPreferences preferences = FoundationPreferenceHelper.preferences;
    preferences.edit().putBoolean("dfm_preload_scatter_opt", dfmPreloadScatterOptSwitch).apply();

    SwitchKey gameLaunchEventKey = SwitchKey.ENABLE_GAME_LAUNCH_EVENT;
    boolean gameLaunchEventSwitch = ExperimentClient.getInstance().getBoolean(gameLaunchEventKey.getKey(), false);

    // Logs the game-launch switch before it is stored, so the logged and stored values match.
    DownloadLogger.logger.info("FoundationAbTest", "AB: enableGameLaunchEvent = " + gameLaunchEventSwitch);
    preferences.edit().putBoolean("enable_game_launch_event", gameLaunchEventSwitch).apply();
    SwitchKey keyOptNetworkHookMode = SwitchKey.KEY_OPT_NETWORK_HOOK_MODE;
    // Defaults to 0 when the switch has no value, and the result is stored under a key whose name
    // differs from the switch key.
    int networkHookMode = keyOptNetworkHookMode.getIntValue(0);
    preferences.edit().putInt("key_opt_network_ipc_mode", networkHookMode).apply();

    SwitchKey omniPerfCpuUsageCollectKey = SwitchKey.KEY_OMNI_PERF_CPU_USAGE_COLLECT;
    boolean omniPerfCpuUsageCollectSwitch = ExperimentClient.getInstance().getBoolean
        (omniPerfCpuUsageCollectKey.getKey(), false);

    // Stored through the same AbTestConfig write-then-drop-cache pattern as the earlier keys.
    if (AbTestConfig.cacheEnabled) {
      AbTestConfig.preferences.edit().putBoolean("omni_perf_cpu_usage_statistic", omniPerfCpuUsageCollectSwitch).apply();
      ConcurrentHashMap cache = AbTestConfig.valueCache;
      if (cache.get("omni_perf_cpu_usage_statistic") != null) {
        cache.remove("omni_perf_cpu_usage_statistic");
      }
    } else {
      AbTestConfig.preferences.edit().putBoolean("omni_perf_cpu_usage_statistic", omniPerfCpuUsageCollectSwitch).apply();
    }

    SwitchKey keyOptThreadCnt = SwitchKey.KEY_THREAD_CNT_OPT;
    // Defaults to false, so a missing switch leads to the marker file being deleted.
    boolean enableOptThreadCnt = keyOptThreadCnt.getBooleanValue(false);
    boolean systemFlag = SystemFlags.enabled;
    // The directory lives under the files dir, not the cache dir, so the marker is not lost when
    // cached files are cleared. If mkdir fails, the later createNewFile throws and the IOException
    // is caught.
    File hookDir = new File(AppContextHolder.context.getFilesDir(), "opt_thread_HOOK");
    if (!hookDir.exists()) {
      hookDir.mkdir();
    }
    File regularFile = new File(hookDir, "on");
    // The presence of the file named on inside opt_thread_HOOK mirrors the switch, in the same way
    // as the startup marker above: it is created when the switch is on and deleted when it is off.
    if (enableOptThreadCnt) {
      if (!regularFile.exists())
        try {
          regularFile.createNewFile();
        } catch (IOException e) {
          // do nothing
        }
    } else if (regularFile.exists()) {
      regularFile.delete();
    }
    ThreadOptConfig threadOptConfig = ThreadOptConfig.INSTANCE;
  }
}
