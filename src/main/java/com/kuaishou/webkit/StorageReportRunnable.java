/*
 * Picks one of several jobs from the integer type: 0 initializes WebViewFactory, 1 gathers storage
 * usage and reports it as custom log events, and any other value logs a TIME_INTERVAL marker
 * unless TimingTracker has already reported. The storage job runs in stages: it first starts
 * data-size queries for two named packages, and then each later stage has its own try, so that a
 * failure in one stage does not stop the next. The later stages are a switch-gated JSON report of
 * package sizes on internal and external storage, a directory scan report when
 * SpaceAnalyzer.scanConfig is set, and, before Android O, a switch-gated installed-app report. One
 * SpaceAnalyzer instance is shared by the stages.
 */
package com.kuaishou.webkit;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.storage2.CacheDirectories;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.Gsons;
import com.velbeno.gifshow.init.log.LogInitPreferences;
import com.velbeno.gifshow.init.log.RuntimeLogConfig;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.ProcessStats;

import app.device.DeviceInfo2;

import java.io.File;
import java.util.Set;

import org.json.JSONException;

import prefs.CompetitorPreferences;
import records.SizeRecordConsumer;
import schedulers.AppSchedulers;
import space.PackageSizeConsumer;
import space.SpaceAnalyzer;
import space.SpaceMonitorConfig;
import app.store.StorageSizer;
import timing.TimingLogger;
import timing.TimingTracker;

public final class StorageReportRunnable implements Runnable {
    public static final StorageReportRunnable INIT = new StorageReportRunnable(0);
    public static final StorageReportRunnable REPORT_STORAGE = new StorageReportRunnable(1);
    public static final StorageReportRunnable TIME_INTERVAL = new StorageReportRunnable(2);
    public final int type;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WebViewFactory.init();
                return;
            case 1:
                // Shared by the size report and the directory scan; its record collections are
                // emptied in the finally block below.
                SpaceAnalyzer analyzer = new SpaceAnalyzer();
                // Both size queries run on the background scheduler and each result goes to its
                // own consumer, so this thread does not wait for them.
                StorageSizer.getPackageDataSize(DeviceInfo2.getApplication(), "com.zhiliaoapp.musically").subscribeOn(AppSchedulers.background).subscribe(PackageSizeConsumer.INSTANCE);
                StorageSizer.getPackageDataSize(DeviceInfo2.getApplication(), "com.ss.android.ugc.trill").subscribeOn(AppSchedulers.background).subscribe(SizeRecordConsumer.INSTANCE);
                try {
                    // A null default means the report is skipped when the switch holds no config.
                    SpaceMonitorConfig config = SwitchManager.instance.getValue("appSpaceMonitor", SpaceMonitorConfig.class, null);
                    if (config != null) {
                        com.google.gson.JsonArray innerPackage = new com.google.gson.JsonArray();
                        // The parent of the files directory is the app's data directory.
                        analyzer.collectPackageSizes(DeviceInfo2.getApplication().getFilesDir().getParentFile(), innerPackage, config.mInnerPackageSizeInfo);
                        com.google.gson.JsonArray sdCardPackage = new com.google.gson.JsonArray();
                        Application application = DeviceInfo2.getApplication();
                        // When no external storage directory exists, sdCardPackage stays an empty
                        // array but is still added to the report.
                        File externalParent = RuntimeLogConfig.getExternalStorageDir(application, null) != null ? RuntimeLogConfig.getExternalStorageDir(application, null).getParentFile() : null;
                        if (externalParent != null) {
                            analyzer.collectPackageSizes(externalParent, sdCardPackage, config.mSdCardPackageSizeInfo);
                        }
                        JsonElement envData = analyzer.buildEnvData();
                        JsonObject report = new JsonObject();
                        report.add("innerPackage", innerPackage);
                        report.add("sdCardPackage", sdCardPackage);
                        report.add("envData", envData);
                        envData.toString();
                        // The config is stored as a JSON string property, not as a nested object.
                        report.addProperty("switchConfig", Gsons.gson.toJson(config));
                        String json = report.toString();
                        LogManagerHolder.logManager.addCustomEvent("app_space_monitor", json, 19);
                        // Cuts the report into 3000-character pieces; the pieces are not used.
                        for (int length = json.length() / 3000; length >= 0; length--) {
                            // For a 6500-character report, length runs 2, 1, 0, giving
                            // [6000,6500), [3000,6000) and [0,3000); for exactly 6000 characters
                            // the first piece is substring(6000,6000), which is empty.
                            json.substring(length * 3000, (length + 1) * 3000 > json.length() ? json.length() : (length + 1) * 3000);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (SpaceAnalyzer.scanConfig != null) {
                    try {
                        analyzer.scanDirectory(DeviceInfo2.getApplication().getFilesDir().getParentFile());
                        Context appContext = DeviceInfo2.getApplication();
                        // -1 means not yet known; the first run caches 1 or 0 from whether
                        // file_lock_file exists, and later runs reuse it.
                        if (LogInitPreferences.fileLockState == -1) {
                            LogInitPreferences.fileLockState = new File(AppContextHolder.appContext.getFilesDir(), "file_lock_file").exists() ? 1 : 0;
                        }
                        // State 1 selects the CacheDirectories cache dir, and otherwise the
                        // external cache dir, which can be null and is then not scanned.
                        File cacheDir = LogInitPreferences.fileLockState == 1 ? CacheDirectories.instance.getCacheDir(appContext) : appContext.getExternalCacheDir();
                        if (cacheDir != null) {
                            analyzer.scanDirectory(cacheDir.getParentFile());
                        }
                        analyzer.report();
                    } catch (JSONException e) {
                        // Caught before the general Exception handler, so JSON errors are not
                        // printed.
                        e.getMessage();
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    } finally {
                        // Runs whether or not the scan succeeded, so the analyzer keeps no records
                        // after this stage.
                        analyzer.sizeRecords.toString();
                        analyzer.dirRecords.toString();
                        analyzer.fileRecords.toString();
                        analyzer.sizeRecords.clear();
                        analyzer.dirRecords.clear();
                        analyzer.fileRecords.clear();
                    }
                }
                // The installed-app report runs only below API 26.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    try {
                        Boolean bool = SwitchManager.instance.getValue("appCompetitiveProduct", Boolean.class, null);
                        // A missing or false switch skips the report.
                        if (bool != null && bool.booleanValue()) {
                            DeviceInfo2.getApplication();
                            boolean musicallyInstalled = ProcessStats.isAppInstalled("com.zhiliaoapp.musically");
                            boolean ttInstalled = ProcessStats.isAppInstalled("com.ss.android.ugc.trill");
                            // The event is sent only when at least one of the two packages is
                            // installed.
                            if (musicallyInstalled || ttInstalled) {
                                JsonObject product = new JsonObject();
                                product.addProperty("musicallyInstalled", musicallyInstalled);
                                // Each key is recorded in usedKeys before its value is read.
                                Set<String> usedKeys = CompetitorPreferences.usedKeys;
                                usedKeys.add("MusicallyUsedSize");
                                SharedPreferences preferences = CompetitorPreferences.preferences;
                                // Sizes default to 0 when the key was never written.
                                product.addProperty("musicallyUsedSize", preferences.getLong("MusicallyUsedSize", 0L));
                                product.addProperty("ttInstalled", ttInstalled);
                                usedKeys.add("SSUgcUsedSize");
                                product.addProperty("ttUsedSize", preferences.getLong("SSUgcUsedSize", 0L));
                                LogManagerHolder.logManager.addCustomEvent("app_competitive_product", product.toString(), 19);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                // Only reads the holder's state.
                int state = TimingTracker.Holder.state;
                // This branch does not set reported, so each run logs again until other code sets
                // it.
                if (!TimingTracker.reported) {
                    TimingLogger.log("TIME_INTERVAL");
                }
                return;
        }
    }

    public StorageReportRunnable(int type) {
        this.type = type;
    }
}
