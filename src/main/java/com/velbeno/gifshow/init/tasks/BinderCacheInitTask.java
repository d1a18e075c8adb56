package com.velbeno.gifshow.init.tasks;

import binder.BinderCacheManager;
import app.device.DeviceInfo2;

/**
 * Initializes BinderCacheManager synchronously with DeviceInfo2's application, at priority 100
 * instead of the base value of 0.
 */
public final class BinderCacheInitTask extends BaseInitTask {
    public static final BinderCacheInitTask INSTANCE = new BinderCacheInitTask();

    @Override
    public String getTaskName() {
        return "BinderCacheInitTask";
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void onApplicationAttachBaseContext() {
        BinderCacheManager.init(DeviceInfo2.getApplication());
    }
}
