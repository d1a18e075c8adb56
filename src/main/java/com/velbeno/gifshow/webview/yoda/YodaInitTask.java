/*
 * Startup task that hands Yoda start-up to the shared init scheduler and declares the tasks it
 * depends on.
 */
package com.velbeno.gifshow.webview.yoda;

import com.kwai.performance.fluency.startup.scheduler.task.base.DependencyTask;
import com.velbeno.gifshow.init.tasks.AbTestInitTask;
import com.velbeno.gifshow.init.tasks.BaseInitTask;
import com.velbeno.gifshow.init.tasks.ConfigInitTask;
import com.velbeno.gifshow.init.tasks.DownloadManagerInitTask;
import app.launch2.InitScheduler;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class YodaInitTask extends BaseInitTask {
    public static final YodaInitTask INSTANCE = new YodaInitTask();

    @Override
    public void execute() {
        YodaStartRunnable startTask = YodaStartRunnable.INSTANCE;

        // execute only submits YodaStartRunnable; when and on which thread it runs is up to
        // InitScheduler, so execute can return before Yoda starts.
        InitScheduler.scheduler.submit(startTask);
    }

    @Override
    public List<DependencyTask> provideDependencies() {
        // The AbTest, config and download-manager init tasks are listed so the scheduler can order
        // this task after them.
        return CollectionsKt.mutableListOf(new DependencyTask[]{AbTestInitTask.INSTANCE,
                ConfigInitTask.INSTANCE,
                DownloadManagerInitTask.INSTANCE});
    }

    @Override
    public String getName() {
        return "YodaInitTask";
    }
}
