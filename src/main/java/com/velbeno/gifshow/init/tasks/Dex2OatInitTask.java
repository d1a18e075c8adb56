/*
 * Sets up dex2oat handling only in the main process on API 24 or higher. It stores a Dex2OatConfig
 * built from the device id in Dex2OatInitData and adds a listener that the startup monitor calls
 * when it finishes tracking. In other processes or on older releases it does nothing.
 */
package com.velbeno.gifshow.init.tasks;

import com.kwai.performance.fluency.startup.monitor.StartupMonitor;
import com.velbeno.gifshow.init.module.Dex2OatInitData;
import com.velbeno.utility.ProcessStats;

import channel.Dex2OatFinishListener;
import app.device.DeviceInfo2;
import dex2oat.Dex2OatConfig;

public final class Dex2OatInitTask extends BaseInitTask {
    public static final Dex2OatInitTask INSTANCE = new Dex2OatInitTask();

    public Dex2OatInitTask() {
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "Dex2OatInitTask";
    }

    @Override
    public void execute() {
        if (ProcessStats.isMainProcess(DeviceInfo2.application) && ProcessStats.isSdkAtLeast(24)) {
            Dex2OatInitData dex2OatInitData = Dex2OatInitData.INSTANCE;
            Dex2OatInitData.config = new Dex2OatConfig(DeviceInfo2.deviceId);
            StartupMonitor.INSTANCE.addOnFinishTrackListener(new Dex2OatFinishListener());
        }
    }
}
