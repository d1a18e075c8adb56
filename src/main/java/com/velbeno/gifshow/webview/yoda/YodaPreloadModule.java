/*
 * Lifecycle module for the Yoda WebView layer. Going to the background flushes cookies. Coming to
 * the foreground reports the collected WebView timing data and resets it. On each activity
 * creation it loads preload API configs from the "ZendaLinApiConfig" switch item into
 * PreloadManager, then posts ClearWebCacheRunnable to the UI thread through TaskScheduler.
 */
package com.velbeno.gifshow.webview.yoda;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.bugly.CrashReporter;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.log.LogManager2;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.GsonHolder;
import com.velbeno.utility.singleton.Singleton;
import cookie.CookieParser;
import app.launch2.BaseInitModule;
import monitor4.TimingRegistry;
import app.zendalin.PreloadManager;
import app.zendalin.ZendaLinApiConfig;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import switchconfig.SwitchConfig;
import switchconfig.SwitchConfigItem;
import switchstore.SwitchConfigStore;
import tracking.TrackSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class YodaPreloadModule extends BaseInitModule {
    public static final YodaPreloadModule INSTANCE = new YodaPreloadModule();
    public static boolean enabled = true;
    public static AtomicInteger counter = new AtomicInteger(1);

    @Override
    public void onBackground() {
        // Cookies are flushed only once KwaiYoda is initialized; before that, going to the
        // background does nothing.
        if (!KwaiYoda.initialized) {
            return;
        }

        try {
            CookieParser.INSTANCE.flush();
        } catch (Exception exception) {
            CrashReporter.logException(exception);
        }
    }

    @Override
    public void onForeground() {
        ConcurrentHashMap trackerWebViewUrlTimes = TimingRegistry.timestamps;
        LogManager2 logger = LogManagerHolder.logManager;
        Gson gson = GsonHolder.gson;
        // The whole timestamp map is serialized and sent at a 0.01 sample rate. It is then
        // replaced with an empty map, so the next foreground reports only entries added
        // afterwards.
        String trackerData = gson.toJson(TimingRegistry.timestamps);
        TrackSettings settings = new TrackSettings();
        settings.sampleRate = 0.01F;
        logger.reportCustomEvent("trackWebViewTracker", trackerData, settings);
        TimingRegistry.timestamps = new ConcurrentHashMap();

        // Pending URL-cost events are sent as a user param only when there are any, then cleared
        // the same way.
        if (TimingRegistry.pendingEvents.size() > 0) {
            String json = gson.toJson(TimingRegistry.pendingEvents);
            logger.setUserParam("trackWebViewUrlCost", json);
            TimingRegistry.pendingEvents = new ArrayList<>();
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityCreated(
            Activity activity,
            Bundle bundle) {
        List imported;
        ZendaLinApiConfig config;
        Map<String, ZendaLinApiConfig> apiConfigs = PreloadManager.apiConfigs;
        PreloadManager preMgr = PreloadManager.SingletonHolder.instance;

        SwitchManager switchMgr = SwitchManager.instance;
        // A missing "SOURCE_DEFAULT" config or "ZendaLinApiConfig" item leaves imported null, so
        // no configs are added.
        SwitchConfig config1 = switchMgr.getConfig("SOURCE_DEFAULT");
        SwitchConfigItem switchCfg = null;
        if (config1 != null) {
            switchCfg = ((SwitchConfigStore) config1).getItem("ZendaLinApiConfig");
        }

        if (switchCfg != null) {
            try {
                Type listType =
                        new PreloadConfigListType().getType();
                // Any parse failure is swallowed and treated like an absent config.
                imported = (List) Gsons.gson.fromJson(switchCfg.getValue(), listType);
            } catch (Throwable e) {
                Objects.toString(switchCfg.getValue());
                String msg = e.getLocalizedMessage();
                imported = null;
            }
        } else {
            imported = null;
        }

        Objects.requireNonNull(preMgr);
        // Configs are keyed by originUrl, so a later entry with the same URL replaces an earlier
        // one. Existing entries are never cleared, and the cast requires apiConfigs to be a
        // HashMap.
        if (imported != null && !imported.isEmpty()) {
            Iterator iterator = imported.iterator();
            while (iterator.hasNext()) {
                config = (ZendaLinApiConfig) iterator.next();
                ((HashMap) PreloadManager.apiConfigs).put(config.originUrl, config);
                PreloadManager.SingletonHolder.instance.logInfo("config : " + config);
            }
        }

        TaskScheduler scheduler = Singleton.get(TaskScheduler.class);
        ClearWebCacheRunnable cleaner = ClearWebCacheRunnable.INSTANCE;
        ScheduledTask.TaskGroup group = ScheduledTask.TaskGroup.FOUNDATION;
        String module = "YodaWebInitModule";
        // This runs on every activity creation, so the cache directories are cleared again each
        // time; the trace name combines the FOUNDATION group, "YodaWebInitModule" and
        // "preloadWeb".
        scheduler.postUiTask(
                cleaner,
                ScheduledTask.buildTraceName(
                        group,
                        module,
                        "preloadWeb"));
    }
}
