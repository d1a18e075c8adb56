/*
 * Recreates the app's storage directories whenever the app returns to the foreground with either
 * the base or the cache directory missing. On each move to the background it reads an A/B flag
 * and, unless the flag is set, schedules a directory usage report task on the shared scheduler ten
 * seconds later. The flag is read through AbTestConfig's value cache when that cache is on, and a
 * cache miss stores the preference value for later reads.
 */
package com.velbeno.gifshow.init.module;

import androidx.navigation.fragment.b_2;

import app.launch2.BaseInitModule;

import crash.CrashGuard;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;


import app.storage2.CacheDirectories;
import app.storage2.StoragePaths;

import abtest.AbTestConfig;

import schedulers.AppSchedulers;

public class AppDirInitModule extends BaseInitModule {
    public boolean initialized;

    @Override
    public void onForeground() {
        // Losing either directory triggers the whole rebuild, so deleting only the cache directory
        // still resets CrashGuard and reinitializes CacheDirectories before b_2.remakeAppDirs
        // runs.
        if (!StoragePaths.baseDir.exists() || !StoragePaths.cacheDir.exists()) {
            CrashGuard.reset();
            CacheDirectories.instance.initialize();
            b_2.remakeAppDirs();
        }
    }

    @Override
    public void onBackground() {
        // The key is recorded as accessed before any lookup, whether or not a cached value exists.
        AbTestConfig.accessedKeys.add("DisableUselessSizeCount");
        boolean booleanValue;
        // Read through the value cache when it is enabled.
        if (AbTestConfig.cacheEnabled) {
            ConcurrentHashMap cache = AbTestConfig.valueCache;
            Object cached = cache.get("disable_useless_size_count");
            if (cached != null) {
                booleanValue = (Boolean) cached;
            } else {
                // On a miss, the preference value (default false) is stored so that later
                // background transitions skip the preference read; the cache holds Boolean
                // objects, hence the cast above.
                booleanValue = AbTestConfig.preferences.getBoolean("disable_useless_size_count", false);
                cache.put("disable_useless_size_count", booleanValue);
            }
        } else {
            booleanValue = AbTestConfig.preferences.getBoolean("disable_useless_size_count", false);
        }
        if (booleanValue) {
            return;
        }
        // Every background transition with the flag off schedules a fresh task, each delayed 10
        // seconds and given this module.
        AppSchedulers.scheduler.scheduleDirect(new DirUsageReportTask(this), 10L, TimeUnit.SECONDS);
    }
}
