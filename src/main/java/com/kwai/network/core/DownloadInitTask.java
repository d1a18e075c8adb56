/*
 * An initialization task, marked for the highest priority by its annotation, whose only work is
 * registering ResourceRunComparatorImpl with ServiceManager as the ResourceRunComparator service.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskPriority(InitConfig.InitMode.MAX)
public class DownloadInitTask extends ImageTask {

    @Override
    public int getErrorCode() {
        return 1002004;
    }

    @Override
    public String getName() {
        return "DownloadInitTask";
    }

    @Override
    public String getErrorMessage(Throwable t) {
        // Appends the throwable's text, or nothing when it is null.
        return "网络库下载服务始化失败。t = " + (t != null ? t.toString() : "");
    }

    @Override
    public void run(Context context) {

        ServiceManager.register(ResourceRunComparator.class, new ResourceRunComparatorImpl());
    }
}
