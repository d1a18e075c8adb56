/*
 * Runs a recovery step during initialization only when the configured mode is SAFE: it queues one
 * RecoverInitTask, records any task failure, and at finish applies InitRecovery only if nothing
 * failed. The failed flag links onTaskFailed to onFinish, so only failures reported before
 * onFinish stop recovery.
 */
package com.kwai.network.core;

import com.kwai.network.sdk.api.SdkConfig;

import java.util.List;

public class InitRecoverProcess extends BaseInitProcess {
    public boolean failed = false;
    @Override
    public void collectTasks(List<ImageTask> tasks) {
        AdLogger.log("InitRecoverProcess", "start");
        tasks.add(new RecoverInitTask());
    }

    @Override
    public int getMode() {
        return 1001004;
    }

    @Override
    public Boolean shouldInit(InitParams context) {
        return context.configHolder.mode == InitConfig.InitMode.SAFE;
    }

    @Override
    public void onFinish(InitParams context, ProcessChain next) {
        if (!failed) {
            InitRecovery.apply(context.configHolder.context);
        }
        // The chain continues whether or not recovery ran, so a failed task does not halt later
        // processes.
        next.proceed();
    }

    @Override
    public void onTaskFailed(ImageTask task, int errorCode, String message) {
        InitParams current = context;
        if (current != null) {
            current.configHolder.enabled = false;
            SdkConfig sdkConfig = current.configHolder.sdkConfig;
            if (sdkConfig != null) {
                sdkConfig.ksInitCallback.onFail(errorCode, message);
            }
        }
        failed = true;
    }

    @Override
    public String getName() {
        return "InitRecoverProcess";
    }
}
