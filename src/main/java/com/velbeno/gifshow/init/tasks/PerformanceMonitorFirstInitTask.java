/*
 * Runs the first phase of the app-init callbacks. It attaches the application to AppInitManager
 * and calls onApplicationCreate on each registered AppInitTask in list order. Then, if pre-attach
 * is enabled, debug is on, or PreAttachChecker reports support, it calls
 * onApplicationPreAttachContext on every registered ContextListener. provideConfigs names
 * DefaultLaunchTask.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;

import java.util.List;
import java.util.Map;

import compat.PreAttachChecker;
import app.device.DeviceInfo2;
import app.launch2.DefaultLaunchTask;
import lifecycle.AppContext;
import lifecycle.ContextListener;
import setting.AppInitManager;
import app.setting.AppInitTask;
import launch.BaseLaunchTask;
import util.AppUtils;

public final class PerformanceMonitorFirstInitTask extends BaseInitTask {
    public static final PerformanceMonitorFirstInitTask INSTANCE = new PerformanceMonitorFirstInitTask();

    public PerformanceMonitorFirstInitTask() {
    }

    @Override
    public String getTaskName() {
        return "PerformanceMonitorFirstInitTask";
    }

    @Override
    public List<BaseLaunchTask> provideConfigs() {
        return AppUtils.createArrayListOf(new BaseLaunchTask[]{DefaultLaunchTask.INSTANCE});
    }

    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public void execute() {
        AppInitManager.attachApplication(DeviceInfo2.application);

        Application application = DeviceInfo2.application;
        for (AppInitTask task : AppInitManager.appTasks) {
            task.onApplicationCreate(application);
        }

        if (AppInitManager.preAttachEnabled ||
            DeviceInfo2.debugEnabled ||
            PreAttachChecker.isSupported()) {
            // Listeners are called in the map's iteration order, and each value is cast to
            // ContextListener.
            for (Map.Entry entry : AppContext.contextListeners.entrySet()) {
                ((ContextListener) entry.getValue()).onApplicationPreAttachContext();
            }
        }
    }
}
