/*
 * Initialization task, run in the MAX and SAFE modes, that registers a CrashReportTask as the
 * ResourceInjectComparator service and then initializes CrashSdk with the context.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

@TaskPriority({InitConfig.InitMode.MAX, InitConfig.InitMode.SAFE})
public class CrashInitTask extends ImageTask {
    @Override
    public String getName() {
        return "CrashInitTask";
    }

    @Override
    public int getErrorCode() {
        return 1002001;
    }

    @Override
    public String getErrorMessage(Throwable t) {
        // Appends the throwable's text, or nothing when it is null.
        return new StringBuilder("Crash收集器服务初始化失败。t = ")
                .append(t != null ? t.toString() : "").toString();
    }

    @Override
    public void run(Context context) {
        ServiceManager.register(ResourceInjectComparator.class, new CrashReportTask());
        CrashSdk.init(context);
    }
}
