package com.velbeno.gifshow.init.tasks;

import android.webkit.CookieManager;

import com.velbeno.bugly.CrashReporter;

/**
 * Start-up task that loads the system web view early (through its cookie store), so the first page
 * opens without that cost; release builds order WebViewDataInitTask after it.
 */
public final class DefaultWebInitTask extends BaseInitTask {
    public static final DefaultWebInitTask INSTANCE = new DefaultWebInitTask();

    @Override
    public void execute() {
        try {
            CookieManager.getInstance();
        } catch (Throwable th) {
            // no system web view on this device: pages fail later, start-up goes on
            CrashReporter.logException(th);
        }
    }

    @Override
    public String getName() {
        return "DefaultWebInitTask";
    }
}
