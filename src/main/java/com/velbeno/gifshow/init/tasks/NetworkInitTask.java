package com.velbeno.gifshow.init.tasks;

import app.device.DeviceInfo2;
import scheduling.BackgroundExecutors;

/**
 * Submits NetworkInitRunnable to BackgroundExecutors.DEFAULT when either debugEnabled or
 * serviceReady is true. When both are false it returns without doing anything.
 */
public final class NetworkInitTask extends BaseInitTask {
    public static final NetworkInitTask INSTANCE = new NetworkInitTask();

    @Override
    public String getTaskName() {
        return "NetworkInitTask";
    }

    @Override
    public void onApplicationAttachBaseContext() {
        if (!DeviceInfo2.debugEnabled && !DeviceInfo2.serviceReady) {
            return;
        }
        BackgroundExecutors.DEFAULT.submit(NetworkInitRunnable.INSTANCE);
    }
}
