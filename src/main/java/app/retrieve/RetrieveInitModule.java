/*
 * Starts a debug-only file retrieval flow driven by a remote switch. On init, when the debug flag
 * is set, a starter task is posted to the UI thread. DelayedRetrieveTrigger reads a key and config
 * from the switch five seconds after it is built, and passes the config to its listeners at most
 * once per three days per key, keeping the last run time in shared preferences. RetrieveFetcher
 * wraps RetrieveFetcherImpl and logs each upload result or error.
 */
package app.retrieve;

import aegon.chrome.base.i_2;

import android.content.SharedPreferences;

import com.google.gson.annotations.SerializedName;

import app.context.RetrieveFactory;
import app.device.DeviceInfo2;
import app.logging2.DownloadLogger;
import app.retrieve2.RetrieveConfig;
import app.retrieve2.RetrieveFetcherImpl;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;
import app.setting.AppInitTask;

import schedulers.AppSchedulers;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.stability.retrieve.monitor.RetrieveTrigger;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.singleton.Singleton;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Single shared init task exposed through INSTANCE.
 */
public final class RetrieveInitModule extends AppInitTask {

    public static final RetrieveInitModule INSTANCE = new RetrieveInitModule();

    @Override
    public void onInit() {
        if (!DeviceInfo2.debugEnabled) {
            return;
        }
        // The trace name files this UI task under the FOUNDATION group.
        Singleton.get(TaskScheduler.class).postUiTask(RetrieveStarter.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "RetrieveInitModule", "addMonitorConfig"));
    }

    /**
     * Gson target for the switch value; fields start as empty strings, and the trigger does
     * nothing when either is empty.
     */
    public static final class RetrieveDebugConfig {
        @SerializedName("config")
        private String config = "";
        @SerializedName("key")
        private String key = "";

        public final String getKey() {
            return this.key;
        }

        public final String getConfig() {
            return this.config;
        }
    }

    public static final class RetrieveFetcher implements RetrieveFactory {
        public final RetrieveFetcherImpl fetcher;

        public RetrieveFetcher(RetrieveConfig config) {
            this.fetcher = new RetrieveFetcherImpl(config);
        }

        @Override
        public Object fetch(Map map, File file) {
            // Logging is attached as side effects, so items and errors from the fetcher still
            // reach the caller unchanged.
            return this.fetcher.fetch(map, file).doOnNext(UploadSuccessLogger.INSTANCE).doOnError(UploadErrorLogger.INSTANCE);
        }
    }

    public static final class DelayedRetrieveTrigger extends RetrieveTrigger {
        public DelayedRetrieveTrigger() {
            // Scheduled from the constructor, so the check runs once per instance, five seconds
            // after creation.
            AppSchedulers.scheduler.scheduleDirect(new Runnable() {
                @Override
                public final void run() {
                    // The new default instance is the fallback when the switch has no value.
                    RetrieveDebugConfig retrieveConfig = SwitchManager.INSTANCE.getValue("debug_retrieve_config", RetrieveDebugConfig.class, new RetrieveDebugConfig());
                    DownloadLogger.INSTANCE.info("RetrieveInitModule", "get retrieve config from switch");
                    String key = retrieveConfig != null ? retrieveConfig.getKey() : null;
                    if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(retrieveConfig != null ? retrieveConfig.getConfig() : null))) {
                        SharedPreferences sP = (SharedPreferences) i_2.preferences("DefaultPreferenceHelper");
                        // The key is appended to the prefix, so key "a1" gives
                        // "debug_retrieve_configa1" and each key keeps its own timestamp.
                        String prefKey = new StringBuilder("debug_retrieve_config").append(retrieveConfig != null ? retrieveConfig.getKey() : null).toString();
                        // Retrieve at most once every 3 days per config key
                        if (sP.getLong(prefKey, 0L) < System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3L)) {
                            // A key with no stored time reads 0, so its first check always passes
                            // the three-day test.
                            DownloadLogger.INSTANCE.info("RetrieveInitModule", "will do retrieve");
                            RetrieveTrigger delayedRetrieveTrigger = DelayedRetrieveTrigger.this;
                            String configValue;
                            if (retrieveConfig == null || (configValue = retrieveConfig.getConfig()) == null) {
                                configValue = "";
                            }
                            // Every registered listener receives the same config string.
                            Iterator<RetrieveTrigger.OnRetrieveListener> iterator = delayedRetrieveTrigger.listeners.iterator();
                            while (iterator.hasNext()) {
                                iterator.next().onRetrieve(configValue);
                            }
                            // The time is saved only after all listeners return, so a listener
                            // that throws leaves no record and the next check tries again.
                            sP.edit().putLong(prefKey, System.currentTimeMillis()).apply();
                            DownloadLogger.INSTANCE.info("RetrieveInitModule", "do retrieve finished");
                        }
                    }
                }
            }, 5L, TimeUnit.SECONDS);
        }
    }
}
