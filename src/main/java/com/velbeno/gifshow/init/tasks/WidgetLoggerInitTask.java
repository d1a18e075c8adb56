/*
 * Async startup task that installs a fresh MmapCache as the static PagerAdapterHooks.callbacks,
 * with no device flag or dependency checks first.
 */
package com.velbeno.gifshow.init.tasks;

import com.velbeno.gifshow.log.MmapCache;

import app.widget2.PagerAdapterHooks;

public final class WidgetLoggerInitTask extends BaseInitTask {
    public static final WidgetLoggerInitTask INSTANCE = new WidgetLoggerInitTask();

    @Override
    public boolean isAsync() {
        return true;
    }

    @Override
    public String getName() {
        return "WidgetLoggerInitTask";
    }

    @Override
    public void execute() {
        // Each run replaces any callbacks already set with a new MmapCache.
        PagerAdapterHooks.callbacks = new MmapCache();
    }
}
