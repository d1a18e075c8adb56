/*
 * Queues WebViewPreAllocRunnable on the idle task runner only in the main process, on Android
 * above 9 (P), on armeabi-v7a CPUs, and when the webViewPreAllocOpt A/B value is true. In that
 * case it also sets the static webViewPreAlloc marker to 1.
 */
package com.velbeno.gifshow.init.tasks;

import android.os.Build;

import com.velbeno.utility.AbiUtils;
import com.velbeno.utility.ProcessStats;

import abtest.AbTestConfig;
import app.device.DeviceInfo2;
import idletask.IdleTaskRunner;
import startuptasks.WebViewPreAllocRunnable;

import java.util.concurrent.ConcurrentHashMap;

public final class WebViewPreAllocInitTask extends BaseInitTask {
    /**
     * Stays 0 unless execute enables the feature; nothing here resets it.
     */
    public static int webViewPreAlloc;
    public static final WebViewPreAllocInitTask INSTANCE = new WebViewPreAllocInitTask();

    @Override
    public void execute() {
        boolean isMainProcess = ProcessStats.isMainProcess(DeviceInfo2.getApplication());
        boolean enabled = false;
        if (isMainProcess && Build.VERSION.SDK_INT > Build.VERSION_CODES.P && AbiUtils.getCpuAbi() == AbiUtils.CpuAbi.ARMEABI_V7A) {
            AbTestConfig.accessedKeys.add("WebViewPreAllocOpt");
            if (AbTestConfig.cacheEnabled) {
                ConcurrentHashMap cache = AbTestConfig.cache;
                Object cached = cache.get("webViewPreAllocOpt");
                // A cache hit skips the preferences read; a miss reads with default false and
                // caches the result.
                if (cached != null) {
                    enabled = (Boolean) cached;
                } else {
                    enabled = AbTestConfig.preferences.getBoolean("webViewPreAllocOpt", false);
                    cache.put("webViewPreAllocOpt", enabled);
                }
            } else {
                enabled = AbTestConfig.preferences.getBoolean("webViewPreAllocOpt", false);
            }
        }
        if (enabled) {
            webViewPreAlloc = 1;
            IdleTaskRunner.post(WebViewPreAllocRunnable.INSTANCE);
        }
    }

    @Override
    public String getName() {
        return "WebViewPreAllocInitTask";
    }
}
