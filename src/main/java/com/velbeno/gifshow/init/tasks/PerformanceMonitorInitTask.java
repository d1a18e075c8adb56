/*
 * Calls onApplicationAttach on each registered AppInitTask in list order, unless
 * AppInitManager.started is already true. In non-debug runs it first records the IPC log config
 * "apm-pre" as "none". monitorTags holds three fixed labels that nothing in this class reads.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Application;

import java.util.Objects;

import app.device.DeviceInfo2;
import app.runtime.IpcLogSink;
import setting.AppInitManager;
import app.setting.AppInitTask;

public final class PerformanceMonitorInitTask extends BaseInitTask {
    public static final PerformanceMonitorInitTask INSTANCE;
    public static final String[] monitorTags;

    static {
        INSTANCE = new PerformanceMonitorInitTask();

        monitorTags = new String[] {
                "plt-base",
                "plt-unwind",
                "exception-handler"
        };
    }

    public PerformanceMonitorInitTask() {
    }

    @Override
    public String getTaskName() {
        return "PerformanceMonitorInitTask";
    }

    @Override
    public void execute() {
        AppInitManager manager = AppInitManager.INSTANCE;
        Objects.requireNonNull(manager);
        boolean started;
        if (!DeviceInfo2.debugEnabled) {
            IpcLogSink.putConfig("apm-pre", "none");
            started = AppInitManager.started;
        } else {
            started = AppInitManager.started;
        }
        if (!started) {
            Application application = DeviceInfo2.application;
            Objects.requireNonNull(manager);
            for (AppInitTask task : AppInitManager.appTasks) {
                // The timestamps and the toString result are not stored, so only
                // onApplicationAttach changes state in this loop.
                System.currentTimeMillis();
                task.onApplicationAttach(application);
                System.currentTimeMillis();
                task.toString();
            }
        }
    }
}
