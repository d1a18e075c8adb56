/*
 * Singleton that tracks, per host type, a list of main hosts and the host currently in use.
 * tryBackToMainHost pings the first main host and, if it answers, makes it the using host.
 * setUsingHost saves the using-host map asynchronously through SaveUsingHostTask. getUsingHost
 * falls back to the host of the original URL. isNetIdcEnabled reads the feature switch once and
 * caches it.
 */
package com.kwai.network.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.velbeno.gifshow.webview.yoda.LogStringBuilder;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NetIdcManager {
  public static final NetIdcManager INSTANCE = new NetIdcManager();

  /**
   * Each map is created by its factory on first access.
   */
  public static final Lazy hostConfigMap$delegate = LazyKt.lazy(HostConfigMapFactory.INSTANCE);
  public static final Lazy apiFlagMap$delegate = LazyKt.lazy(ApiFlagMapFactory.INSTANCE);
  public static final Lazy usingHostMap$delegate = LazyKt.lazy(UsingHostMapFactory.INSTANCE);
  public static final Lazy mainHostMap$delegate = LazyKt.lazy(MainHostMapFactory.INSTANCE);
  public static final Lazy startTime$delegate = LazyKt.lazy(StartTimeFactory.INSTANCE);
  public static volatile boolean ready;
  public static volatile boolean initializing;
  public static Boolean netIdcSwitch;
  public static boolean started;
  public static Context applicationContext;

  static {
    // Runs after the delegates above are assigned, so getApiFlagMap can resolve. Moving this block
    // above them would break class initialisation.
    String str = "api";
    INSTANCE.getApiFlagMap().put(str, new AtomicBoolean(false));
  }

  public final boolean tryBackToMainHost(String str) {
    boolean pingSuccess;
    String mainHost = getMainHost(str);
    String usingHost = getUsingHostMap().get(str);
    if (usingHost == null) {
      usingHost = "";
    }
    // True only when a main host exists and is already in use. An empty main host never counts as
    // equal.
    boolean equals = mainHost.length() > 0 && TextUtils.equals(usingHost, mainHost);
    boolean hasMainHost = mainHost.length() > 0;
    boolean result;
    if (!hasMainHost || equals) {
      pingSuccess = false;
    } else {
      try {
        // Blocks for up to 3000 ms. An unreachable host or any exception (for example an unknown
        // name) counts as a failed ping.
        pingSuccess = InetAddress.getByName(mainHost).isReachable(3000);
      } catch (Exception e) {
        e.printStackTrace();
        pingSuccess = false;
      }
      if (pingSuccess) {
        setUsingHost(str, mainHost);
      }
    }
    AdLogger.log("NetIdcManager", LogStringBuilder.concatenate("tryBack2MainHost hostType = ", str, " usingHost = ", usingHost, " mainHost = ").append(mainHost).append(" pingSuccess = ").append(pingSuccess).toString());
    // For example, main "a", using "b" and a failed ping return false and keep "b". Already using
    // "a" returns true without a ping.
    if (pingSuccess || equals) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  public final String getMainHost(String str) {
    List list = (List) getMainHostMap().get(str);
    if (list == null || list.isEmpty()) {
      return "";
    }
    // The first list entry is treated as the main host.
    return (String) list.get(0);
  }

  public final String getUsingHost(String hostType, String originalUrl) {
    try {
      String str = getUsingHostMap().get(hostType);
      // A missing or empty stored host falls back to the URL's host. A parse failure returns null.
      if (TextUtils.isEmpty(str)) {
        Uri parse = Uri.parse(originalUrl);
        str = parse.getHost();
      }
      return str;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public final boolean isNetIdcEnabled() {
    Boolean bool = netIdcSwitch;
    if (bool == null) {
      boolean newSwitchConfig;
      FeatureSwitch switchService = ServiceManager.get(FeatureSwitch.class);
      if (switchService != null) {
        // Defaults to enabled when no FeatureSwitch service is registered. The result is cached in
        // netIdcSwitch for later calls.
        newSwitchConfig = switchService.isEnabled(SdkSwitchKey.SWITCH_ENABLE_FEATURE_NET_IDC, true);
      } else {
        newSwitchConfig = true;
      }
      bool = newSwitchConfig;
      netIdcSwitch = bool;
    }
    return bool.booleanValue();
  }

  public final ConcurrentHashMap<String, String> getUsingHostMap() {
    return (ConcurrentHashMap) usingHostMap$delegate.getValue();
  }

  public final synchronized void setUsingHost(String hostType, String host) {
    this.getUsingHostMap().put(hostType, host);
    // The save task reads the live map later, so it stores whatever state exists when it runs.
    ExecutorProvider.executeAsync(SaveUsingHostTask.INSTANCE);
  }

  public final Map<String, List<String>> getMainHostMap() {
    return (Map) mainHostMap$delegate.getValue();
  }

  public final Map<String, HostConfig> getHostConfigMap() {
    return (Map) hostConfigMap$delegate.getValue();
  }

  public final Map<String, AtomicBoolean> getApiFlagMap() {
    return (Map) apiFlagMap$delegate.getValue();
  }

  /**
   * Puts in the host type's switch flag, unset, unless it has one; the static initializer does
   * the same for "api".
   */
  public final void applyIdc(String hostType) {
    if (!getApiFlagMap().containsKey(hostType)) {
      getApiFlagMap().put(hostType, new AtomicBoolean(false));
    }
  }

  public final boolean isReady() {
    // The ready flag alone is not enough: a context and non-empty main-host and using-host maps
    // are also required.
    return ready && applicationContext != null && !this.getMainHostMap().isEmpty() && !getUsingHostMap().isEmpty();
  }
}
