/*
 * On activity creation, reports whether MMKV loaded. On failure it logs diagnostics: ReLinker
 * records, the APK source paths, and the contents of the lib folder next to the APK. It then reads
 * an A/B flag and, if true, turns on the value caches of AbTestConfig, HotStartConfigHelper and
 * ColdStartConfigHelper, which later config reads such as those in AppDirInitModule and
 * GGAppLinkInitModule check. Before init it posts StartupTask.TASK_CLEAR_PREFS as a UI task traced
 * as removeOldUselessConfig.
 */
package com.velbeno.gifshow.init.module;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.velbeno.gifshow.log.LogManagerHolder;
import com.velbeno.gifshow.log.MmapCache;
import com.velbeno.utility.AppContextHolder;
import com.velbeno.utility.singleton.Singleton;

import app.launch2.BaseInitModule;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import prefs.MmkvPreferences;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import ad.sdk.StartupTask;

import abtest.AbTestConfig;
import abtest.ColdStartConfigHelper;
import abtest.HotStartConfigHelper;

public class PreferenceInitModule extends BaseInitModule {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Catching Throwable means any failure while gathering diagnostics is dropped, so the flag
        // check below runs whatever happens here.
        try {
            boolean mmkvLoadSuccess = MmkvPreferences.loaded;
            if (!mmkvLoadSuccess) {
                JsonObject jsonObject = new JsonObject();

                jsonObject.addProperty("relinker.recursive", ReLinkerRecords.sRecursiveList.toString());
                jsonObject.addProperty("relinker.extra", ReLinkerRecords.sExtraInfo.toString());

                ApplicationInfo applicationInfo = AppContextHolder.appContext.getApplicationInfo();
                if (applicationInfo != null) {
                    jsonObject.addProperty("sourceDir", applicationInfo.sourceDir);
                    jsonObject.addProperty("splitSourceDirs", Arrays.toString(applicationInfo.splitSourceDirs));

                    // The lib folder sits beside the APK; for example, /data/app/pkg/base.apk
                    // gives /data/app/pkg/lib.
                    File codePath = new File(applicationInfo.sourceDir);
                    File libraryFolder = new File(codePath.getParentFile(), "lib");
                    jsonObject.addProperty("libPath", MmapCache.getFileInfo(libraryFolder).toString());

                    File[] files = libraryFolder.listFiles();
                    // listFiles returns null when the path is not a directory or cannot be read.
                    // Both null and an empty array are logged as the same error text.
                    if (files == null || files.length == 0) {
                        jsonObject.addProperty("libPath.error", "empty children directory");
                    } else {
                        // listFiles promises no order, so which child is listed here is not fixed.
                        File libraryPath = files[0];
                        jsonObject.addProperty("libPath.soList", Arrays.toString(libraryPath.list()));
                    }
                }
                // Success and failure share one event name; only the payload differs, either the
                // JSON diagnostics or mmkv_load_success.
                LogManagerHolder.logManager.logEvent("mmkv_init_error_in_create", jsonObject.toString());
            } else {
                LogManagerHolder.logManager.logEvent("mmkv_init_error_in_create", "mmkv_load_success");
            }
        } catch (Throwable ignored) {
            // Ignore any exception case.
        }

        AbTestConfig.accessedKeys.add("EnableFixLockCache");
        boolean booleanValue;
        // The cache is consulted only if AbTestConfig.cacheEnabled is already on before this flag
        // turns it on.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.valueCache;
            Object cached = cache.get("enable_fix_lock_cache");
            if (cached != null) {
                booleanValue = (Boolean) cached;
            } else {
                booleanValue = AbTestConfig.preferences.getBoolean("enable_fix_lock_cache", false);
                cache.put("enable_fix_lock_cache", booleanValue);
            }
        } else {
            booleanValue = AbTestConfig.preferences.getBoolean("enable_fix_lock_cache", false);
        }
        // A true value turns caching on for all three helpers. False leaves their current settings
        // untouched, so this code never turns caching off.
        if (booleanValue) {
            AbTestConfig.cacheEnabled = true;
            HotStartConfigHelper.enabled = true;
            ColdStartConfigHelper.enabled = true;
        }
    }

    @Override
    public void onPreInit() {
        Singleton.get(TaskScheduler.class).postUiTask(StartupTask.TASK_CLEAR_PREFS, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "PreferenceInitModule", "removeOldUselessConfig"));
    }
}
