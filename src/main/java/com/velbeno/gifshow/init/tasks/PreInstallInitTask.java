/*
 * Startup task that, when the debug flag is on, posts a channel check to the UI thread through the
 * TaskScheduler singleton under a growth-group trace name. It also offers a helper that saves a
 * pre-install name into a named shared-preferences file.
 */
package com.velbeno.gifshow.init.tasks;


import com.velbeno.utility.singleton.Singleton;

import aegon.chrome.base.MapBuilder;
import channel.ChannelCheckTask;
import app.device.DeviceInfo2;
import app.audio.aac.PreferenceUtils;
import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

public final class PreInstallInitTask extends BaseInitTask {
    public static final PreInstallInitTask INSTANCE = new PreInstallInitTask();

    public PreInstallInitTask() {
    }

    @Override
    public String getTaskName() {
        return "PreInstallInitTask";
    }

    @Override
    public boolean isAllowed() {
        // Always true, so the only gating happens inside execute.
        return true;
    }

    @Override
    public void execute() {
        if (DeviceInfo2.debugEnabled) {
            Singleton.get(TaskScheduler.class)
                    .postUiTask(ChannelCheckTask.INSTANCE, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.GROWTH, "PreInstallInitTask", "checkPreChannel"));
        }
    }

    public final void savePreInstallName(String preInstallName) {
        // Stores the name under the "preInstallName" key, replacing any earlier value.
        PreferenceUtils.putString(MapBuilder.getSharedPreferences("appsflyer-data"), "preInstallName", preInstallName);
    }
}
