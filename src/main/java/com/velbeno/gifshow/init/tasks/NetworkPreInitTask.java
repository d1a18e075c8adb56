/*
 * Sets the network layer's static configuration when the base context is attached.
 * NetworkContext.context is set only when the task is enabled, and a ScreenMetrics provider is
 * always installed. With a non-null app context it reads thresholds, sampling ratios and A/B flags
 * from preference helpers, creates one listener shared as params listener, config provider,
 * resource config and the base of the interceptor and signer, and sets the host resolver, monitor
 * listener and event factory. RetrofitConfig's params processor is set in every case.
 */
package com.velbeno.gifshow.init.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import abtest.AbTestConfig;
import abtest.ColdStartConfigHelper;
import abtest.StartupConfigHelper;
import launch.BaseLaunchTask;
import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import com.velbeno.gifshow.retrofit.BaseParamsProcessor;
import com.velbeno.gifshow.retrofit.RetrofitConfig;
import com.velbeno.utility.AppContextHolder;
import app.device.DeviceInfo2;
import app.network2.ApiConfig;
import app.network2.ResourceLoadInfo;
import display.ScreenMetrics;
import events.EventFactories;
import host.HostConfig;
import hostresolve.DefaultHostResolver;
import netevents.NetworkEventListener;
import netinit.NetworkContext;
import netmonitor.NetworkMonitor;
import network.NetworkClient;
import network.NetworkConfig;
import network.ParamsInterceptor;
import network.ParamsSigner;
import scheduling.BackgroundExecutors;
import app.launch2.DefaultLaunchTask;
import screen.ScreenAdapter;
import signing.SignConfig;
import startup.NetworkWarmUpTask;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkPreInitTask extends BaseInitTask {
    public static final NetworkPreInitTask INSTANCE = new NetworkPreInitTask();
    public static final String taskName;

    static {
        taskName = "NetworkPreInitTask";
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        // A single-element list holding DefaultLaunchTask.instance.
        return CollectionsKt.listOf(new BaseLaunchTask[]{DefaultLaunchTask.instance});
    }

    @Override
    public String getTaskName() {
        return "NetworkPreInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        Context context = AppContextHolder.appContext;
        // The context passes the null check before it is assigned, and only when isEnabled()
        // returns true.
        if (isEnabled()) {
            Objects.requireNonNull(NetworkContext.INSTANCE);
            NullChecks.checkNotNull(context, "context");
            NetworkContext.context = context;
        }
        // This runs whether or not the context is null or the task is enabled.
        ScreenAdapter.Holder.INSTANCE.metricsProvider = new ScreenMetrics();
        boolean debugEnabled = DeviceInfo2.debugEnabled;
        // A null context skips the whole block below, but the Retrofit processor at the end is
        // still set.
        if (context != null) {
            NetworkConfig networkConfig = NetworkConfig.INSTANCE;
            Set<String> coldStartKeys = ColdStartConfigHelper.keys;
            coldStartKeys.add("cdn_count_threshold");
            // With the helper's cache on, a miss reads the preference, defaulting to 10, and
            // stores it as an Integer, so a later hit can unbox it with intValue.
            if (ColdStartConfigHelper.enabled) {
                ConcurrentHashMap cache = ColdStartConfigHelper.cache;
                Object cached = cache.get("CdnCountThreshold");
                if (cached != null) {
                    ((Integer) cached).intValue();
                } else {
                    cache.put("CdnCountThreshold", ColdStartConfigHelper.preferences.getInt("CdnCountThreshold", 10));
                }
            } else {
                ColdStartConfigHelper.preferences.getInt("CdnCountThreshold", 10);
            }
            coldStartKeys.add("cdn_fail_threshold");
            // Same pattern as above for a float that defaults to 0.5F, so cached entries under
            // this key are Floats.
            if (ColdStartConfigHelper.enabled) {
                ConcurrentHashMap cache = ColdStartConfigHelper.cache;
                Object cached = cache.get("CdnFailThreshold");
                if (cached != null) {
                    ((Float) cached).floatValue();
                } else {
                    cache.put("CdnFailThreshold", ColdStartConfigHelper.preferences.getFloat("CdnFailThreshold", 0.5F));
                }
            } else {
                ColdStartConfigHelper.preferences.getFloat("CdnFailThreshold", 0.5F);
            }
            Set<String> startupKeys = StartupConfigHelper.keys;
            startupKeys.add("api_success_log_ratio");
            SharedPreferences startupPrefs = StartupConfigHelper.preferences;
            // Both ratios default to 0.01F when nothing is stored.
            float sample = startupPrefs.getFloat("api_success_log_ratio", 0.01F);
            startupKeys.add("httpDnsLogRatio");
            float httpsampleratio = startupPrefs.getFloat("httpDnsLogRatio", 0.01F);
            // The thresholds handed to NetworkConfig come from these getters as longs, not from
            // the cache reads above.
            long cdnCountThreshold = ColdStartConfigHelper.getCdnCountThreshold();
            long cdnFailThreshold = ColdStartConfigHelper.getCdnFailThreshold();
            Set<String> abKeys = AbTestConfig.keys;
            abKeys.add("EnableNewHostChange");
            boolean enableNewHostChange;
            // A cache hit returns the boxed value, a miss reads the preference and caches it, and
            // with caching off the preference is read each time. For example, with nothing stored
            // and caching on, the first read yields false and caches it, and later reads return
            // that cached false even if the preference changes.
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("enable_new_host_change");
                if (cached != null) {
                    enableNewHostChange = (Boolean) cached;
                } else {
                    enableNewHostChange = AbTestConfig.preferences.getBoolean("enable_new_host_change", false);
                    cache.put("enable_new_host_change", enableNewHostChange);
                }
            } else {
                enableNewHostChange = AbTestConfig.preferences.getBoolean("enable_new_host_change", false);
            }
            abKeys.add("MostNetworkRetryTimes");
            int mostNetworkRetryTimes;
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("most_network_retry_times");
                if (cached != null) {
                    mostNetworkRetryTimes = (Integer) cached;
                } else {
                    // Defaults to 5 when no value is stored.
                    mostNetworkRetryTimes = AbTestConfig.preferences.getInt("most_network_retry_times", 5);
                    cache.put("most_network_retry_times", mostNetworkRetryTimes);
                }
            } else {
                mostNetworkRetryTimes = AbTestConfig.preferences.getInt("most_network_retry_times", 5);
            }
            abKeys.add("ForceAllToHttps");
            boolean forceAllToHttps;
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("forceAllToHttps");
                if (cached != null) {
                    forceAllToHttps = (Boolean) cached;
                } else {
                    forceAllToHttps = AbTestConfig.preferences.getBoolean("forceAllToHttps", false);
                    cache.put("forceAllToHttps", forceAllToHttps);
                }
            } else {
                forceAllToHttps = AbTestConfig.preferences.getBoolean("forceAllToHttps", false);
            }
            // One listener instance is created and passed to every consumer below, so they all
            // read the same parameters.
            NetworkPreInitTask$onApplicationAttachBaseContext$1$1 listener = new NetworkPreInitTask$onApplicationAttachBaseContext$1$1();
            NetworkConfig.apiSuccessLogRatio = sample;
            NetworkConfig.httpDnsLogRatio = httpsampleratio;
            NetworkConfig.cdnCountThreshold = cdnCountThreshold;
            NetworkConfig.cdnFailThreshold = cdnFailThreshold;
            NetworkConfig.paramsListener = listener;
            // The API services read the app's config through ApiConfig, the API clients through ResourceLoadInfo.
            ApiConfig.configProvider = listener;
            ResourceLoadInfo.INSTANCE.setNetworkConfig(listener);
            // The three A/B values are written after the listener is installed, as plain static
            // assignments.
            NetworkConfig.enableNewHostChange = enableNewHostChange;
            NetworkConfig.mostNetworkRetryTimes = mostNetworkRetryTimes;
            NetworkConfig.forceAllToHttps = forceAllToHttps;
            // A new DefaultHostResolver replaces any resolver set earlier, and this happens on
            // every call.
            HostConfig.resolver = new DefaultHostResolver();
            com.airbnb.lottie.d.v0 = new ParamsInterceptor(listener);
            // The signer is built on the same listener as the interceptor assigned just above.
            SignConfig.signer = new ParamsSigner(listener);
            // Only when debugEnabled is set is NetworkWarmUpTask submitted to the default
            // background executor; it does not block this method.
            if (debugEnabled) {
                NetworkPreInitTask task = NetworkPreInitTask.INSTANCE;
                NetworkWarmUpTask warmUpTask = NetworkWarmUpTask.INSTANCE;
                Objects.requireNonNull(task);
                BackgroundExecutors.DEFAULT.submit(warmUpTask);
            }
            // The monitor listener and event factory are set on each holder's singleton instance.
            NetworkMonitor.Holder.INSTANCE.listener = new NetworkEventListener();
            NetworkClient.Holder.INSTANCE.eventFactory = EventFactories.DEFAULT;
            aegon.chrome.base.i_2.overseaAegonConfig = AbTestConfig.getAegonConfig();
        }
        // A new BaseParamsProcessor is set even when the context is null, so Retrofit always has a
        // processor after this method runs.
        RetrofitConfig.paramsProcessor = new BaseParamsProcessor();
    }
}
