/*
 * Posts disk-related UI tasks through the TaskScheduler singleton, each tagged with a FOUNDATION
 * trace name under CheckDiskModule. Async init posts the disk check every time and the storage
 * report once per module instance. Going to the background posts the task traced as
 * bgClearInLowDisk.
 */
package com.velbeno.gifshow.init.module;

import com.kuaishou.webkit.NetworkStatsRunnable;
import com.kuaishou.webkit.StorageReportRunnable;
import com.velbeno.utility.singleton.Singleton;

import app.launch2.BaseInitModule;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskScheduler;

import app.reflect.TaskRunnable;

public class CheckDiskInitModule extends BaseInitModule {

    public boolean diskReported = false;

    @Override
    public void onAsyncInit() {
        Singleton.get(TaskScheduler.class).postUiTask(new TaskRunnable(this, 4), ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "CheckDiskModule", "checkDisk"));
        // The flag is set before posting, so a repeated async init on this instance posts only the
        // check and never a second report.
        if (!diskReported) {
            diskReported = true;
            Singleton.get(TaskScheduler.class).postUiTask(
                    StorageReportRunnable.REPORT_STORAGE,
                    ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "CheckDiskModule", "DiskCalculator", "report")
            );
        }
    }

    @Override
    public void onBackground() {
        Singleton.get(TaskScheduler.class).postUiTask(NetworkStatsRunnable.LOGIN_CHECK, ScheduledTask.buildTraceName(ScheduledTask.TaskGroup.FOUNDATION, "CheckDiskModule", "bgClearInLowDisk"));
    }
}
