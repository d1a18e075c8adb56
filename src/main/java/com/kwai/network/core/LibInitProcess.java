/*
 * An init process that queues five library init tasks in a fixed order, reports its name and mode,
 * and continues the chain as soon as it finishes.
 */
package com.kwai.network.core;

import java.util.List;

/**
 * 加载三方库的process。
 */
public class LibInitProcess extends BaseInitProcess {

    @Override
    public void collectTasks(List<ImageTask> tasks) {

        // Tasks are appended in this order, so any task added later lands after the data-monitor
        // task.
        tasks.add(new CrashInitTask());
        tasks.add(new ImageInitTask());
        tasks.add(new DownloadInitTask());
        tasks.add(new MediaPlayerInitTask());
        tasks.add(new DataMonitorInitTask());
    }

    @Override
    public String getName() {
        return "InitLibsProcess";
    }

    @Override
    public int getMode() {
        return 1001003;
    }

    @Override
    public void onFinish(InitParams context, ProcessChain callback) {
        // The chain moves on immediately; this process adds no extra work after its tasks.
        callback.proceed();
    }
}
