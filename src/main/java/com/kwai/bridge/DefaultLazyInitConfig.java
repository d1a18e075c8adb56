/*
 * Wires up the bridge center. The constructor hands three things to BridgeCenter.LazyInitConfig: a
 * config-building routine, a module-registration routine and an init listener. initBridgeConfig
 * gathers the profiler, interceptor, monitors, callback listener and an optional main-thread name
 * filter into one BridgeCenterConfig, then stores it in BridgeCenter's static fields.
 * registerBridgeModules binds each bridge interface to a new implementation. Of the listener
 * callbacks, only the init-finish one does any work: it logs the throwable when one is given.
 */
package com.kwai.bridge;

import app.device.DeviceInfo2;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.bridge.common.BridgeCallbackListener;
import com.kwai.bridge.common.BridgeProfilerListener;
import com.velbeno.gifshow.minigame.bridge.GameH5BridgeModule;
import com.velbeno.gifshow.minigame.bridge.GameH5BridgeModuleImpl;
import com.velbeno.gifshow.ug.common.bridge.AdjustTrackEventBridgeModule;
import com.velbeno.gifshow.ug.common.bridge.AdjustTrackEventBridgeModuleImp;
import com.velbeno.gifshow.ug.common.bridge.DownloadApkBridgeModule;
import com.velbeno.gifshow.ug.common.bridge.DownloadApkBridgeModuleImp;
import com.velbeno.gifshow.ug.common.bridge.GetAdjustIdBridgeModule;
import com.velbeno.gifshow.ug.common.bridge.GetAdjustIdBridgeModuleImp;
import com.velbeno.gifshow.ug.common.bridge.GetGaidBridgeModule;
import com.velbeno.gifshow.ug.common.bridge.GetGaidBridgeModuleImp;
import com.velbeno.gifshow.user.auth.bridge.AuthBridgeModule;
import com.velbeno.gifshow.user.auth.bridge.AuthBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.EventBridgeModule;
import com.velbeno.gifshow.webview.bridge.EventBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.PlatformBridgeModule;
import com.velbeno.gifshow.webview.bridge.PlatformBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.ResBridgeModule;
import com.velbeno.gifshow.webview.bridge.ResBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.ToolUniversalBridgeModule;
import com.velbeno.gifshow.webview.bridge.ToolUniversalBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.UIBridgeModule;
import com.velbeno.gifshow.webview.bridge.UIBridgeModuleImpl;
import com.velbeno.gifshow.webview.bridge.WebViewBridgeModule;
import com.velbeno.gifshow.webview.bridge.WebViewBridgeModuleImpl;
import com.velbeno.gifshow.webview.pagestack.PageStackBridgeModule;
import com.velbeno.gifshow.webview.pagestack.PageStackBridgeModuleImpl;
import com.velbeno.gifshow.zygote.share.bridge.DirectShareBridgeModule;
import com.velbeno.gifshow.zygote.share.bridge.DirectShareBridgeModuleImpl;
import com.velbeno.gifshow.zygote.share.bridge.SelectShareBridgeModule;
import com.velbeno.gifshow.zygote.share.bridge.SelectShareBridgeModuleImpl;
import com.velbeno.utility.TextUtils;

import heavytask.DefaultHeavyTaskEnv;

import interceptor.BridgeInterceptor;

import java.util.Arrays;
import java.util.List;

import game.config.BridgeCenterConfig;
import game.config.BridgeNameFilter;

import app.errors.Logger;

import monitor.MonitorHelper;

import profiler.BridgeProfiler;

public class DefaultLazyInitConfig extends BridgeCenter.LazyInitConfig {

  private static final String KEY_BRIDGE_CENTER_FORCE_MAIN_THREAD_WHITE_LIST = "bridgeCenterForceMainThreadWhiteList";
  private static final String TAG = "BridgeCenter-LazyInit";

  public DefaultLazyInitConfig() {
    // Both routines are passed as method references, so they run whenever the superclass invokes
    // them, not during construction.
    super(DefaultLazyInitConfig::initBridgeConfig, DefaultLazyInitConfig::registerBridgeModules, new BridgeCenter.InitListener() {
      @Override
      public void onRegisterStart() {
      }

      @Override
      public void onRegisterFinish(boolean register_success, Throwable e) {

      }

      @Override
      public void onInitStart() {
      }

      @Override
      public void onInitFinish(boolean init_success, Throwable e) {
        // Only a non-null throwable is logged; init_success is not consulted, so a failure
        // reported without an exception produces no log entry.
        if (e != null) {
          Logger.handleException(DeviceInfo2.getApplication(), e, true);
        }
      }
    }, false);
  }

  /**
   * Each call pairs an interface class with a freshly constructed implementation, fifteen pairs in
   * all.
   */
  public static void registerBridgeModules() {
    BridgeCenter.registerModule(GameH5BridgeModule.class, new GameH5BridgeModuleImpl());
    BridgeCenter.registerModule(DownloadApkBridgeModule.class, new DownloadApkBridgeModuleImp());
    BridgeCenter.registerModule(AdjustTrackEventBridgeModule.class, new AdjustTrackEventBridgeModuleImp());
    BridgeCenter.registerModule(GetGaidBridgeModule.class, new GetGaidBridgeModuleImp());
    BridgeCenter.registerModule(GetAdjustIdBridgeModule.class, new GetAdjustIdBridgeModuleImp());
    BridgeCenter.registerModule(AuthBridgeModule.class, new AuthBridgeModuleImpl());
    BridgeCenter.registerModule(WebViewBridgeModule.class, new WebViewBridgeModuleImpl());
    BridgeCenter.registerModule(PlatformBridgeModule.class, new PlatformBridgeModuleImpl());
    BridgeCenter.registerModule(ToolUniversalBridgeModule.class, new ToolUniversalBridgeModuleImpl());
    BridgeCenter.registerModule(EventBridgeModule.class, new EventBridgeModuleImpl());
    BridgeCenter.registerModule(UIBridgeModule.class, new UIBridgeModuleImpl());
    BridgeCenter.registerModule(PageStackBridgeModule .class, new PageStackBridgeModuleImpl ());
    BridgeCenter.registerModule(ResBridgeModule.class, new ResBridgeModuleImpl());
    BridgeCenter.registerModule(DirectShareBridgeModule.class, new DirectShareBridgeModuleImpl());
    BridgeCenter.registerModule(SelectShareBridgeModule.class, new SelectShareBridgeModuleImpl());
  }

  public static void initBridgeConfig() {
    BridgeProfiler profiler = new BridgeProfiler();
    BridgeInterceptor interceptor = new BridgeInterceptor();

    BridgeProfilerListener bridgeProfilerListener = new BridgeProfilerListener();
    DefaultHeavyTaskEnv heavyTaskEnv = new DefaultHeavyTaskEnv();

    MonitorHelper extraMonitorHelper = new MonitorHelper();

    BridgeNameFilter filter = null;

    // The switch defaults to null; when the value is empty the filter stays null and the config
    // carries no forced-main-thread names.
    String config = SwitchManager.INSTANCE.getString(KEY_BRIDGE_CENTER_FORCE_MAIN_THREAD_WHITE_LIST, null);
    if (!TextUtils.isEmpty(config)) {
      // semicolon-separated function names that are forced onto the main thread
      final List<String> whiteList = Arrays.asList(config.split(";"));
      // The namespace argument is ignored and only the function name is matched. For the config
      // "openUrl;close" the list is [openUrl, close], so ("any", "close") passes and ("any",
      // "share") does not. String.split drops trailing empty entries, so "a;b;" still yields [a,
      // b].
      filter = (namespace, functionName) -> whiteList.contains(functionName);
    }

    BridgeCallbackListener callbackListener = new BridgeCallbackListener();
    // Apart from the objects built above and the filter, the remaining booleans and nulls are
    // positional settings whose meaning is fixed by the BridgeCenterConfig constructor.
    BridgeCenterConfig config2 = new BridgeCenterConfig(false, interceptor, profiler, heavyTaskEnv, extraMonitorHelper, bridgeProfilerListener,
            true, false, false, callbackListener, null,null, null, filter, false, null);

    // The config is stored before configInitialized is set, so the flag becomes true only after a
    // config object is in place.
    BridgeCenter.config = config2;
    BridgeCenter.configInitialized = true;

  }
}
