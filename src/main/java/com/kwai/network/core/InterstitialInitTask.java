package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * @Description 插屏初始化任务</br>
 */
@TaskRunPolicy({TaskPolicy.Stage.MAX, TaskPolicy.Stage.SAFE})
public final class InterstitialInitTask extends SdkTask {

    @Override
    public int getVersion() {
        return 1003002;
    }

    @Override
    public String getTaskName() {
        return "InterstitialInitTask";
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        String detail;
        // A null throwable, or a toString that returns null, leaves the detail empty so the
        // message never contains "null".
        if (throwable == null || (detail = throwable.toString()) == null) {
            detail = "";
        }
        return new StringBuilder("插屏广告始化失败。t = ").append(detail).toString();
    }

    @Override
    public void init(Context context) {
        // Registering the implementation here is what makes InterstitialService resolvable through
        // ServiceManager, so lookups made before this task runs will not find it.
        ServiceManager.register(InterstitialModule.InterstitialService.class, new InterstitialServiceImpl());
    }
}
