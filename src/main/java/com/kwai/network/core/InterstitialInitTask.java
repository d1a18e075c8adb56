/*
 * Startup task that registers InterstitialServiceImpl with ServiceManager, so later lookups of
 * InterstitialApi.Service resolve to it. TaskPriority marks it for the MAX and SAFE init modes.
 * Failures are reported with code 1003002 and a message built from the throwable.
 */
package com.kwai.network.core;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;

/**
 * @Description 插屏初始化任务</br>
 */
@TaskPriority({InitConfig.InitMode.MAX, InitConfig.InitMode.SAFE})
public final class InterstitialInitTask extends ImageTask {

    @Override
    public int getErrorCode() {
        return 1003002;
    }

    @Override
    public String getName() {
        return "InterstitialInitTask";
    }

    @Override
    public String getErrorMessage(Throwable throwable) {
        String detail;
        // A null throwable, or a null toString result, gives an empty detail.
        if (throwable == null || (detail = throwable.toString()) == null) {
            detail = "";
        }
        return new StringBuilder("插屏广告始化失败。t = ").append(detail).toString();
    }

    @Override
    public void run(Context context) {
        ServiceManager.register(InterstitialApi.Service.class, new InterstitialServiceImpl());
    }
}
