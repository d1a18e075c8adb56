/*
 * Init process that runs only when the run mode is SAFE and queues a single recovery task. If any
 * task failure is reported, the SDK is disabled and the init callback is told. When the process
 * finishes, recovery is applied only if no failure occurred, and the chain continues in both
 * cases.
 */
package com.kwai.network.core;

import com.kwai.network.sdk.api.SdkConfig;

import java.util.List;

import modes.RunMode;

public class InitRecoverProcess extends BaseInitProcess {
    /**
     * Set by onTaskFailed and read by onFinish; nothing here resets it, so one failure suppresses
     * recovery for this instance.
     */
    public boolean failed = false;
    @Override
    public void collectTasks(List<InitTask> tasks) {
        AdLogger.log("InitRecoverProcess", "start");
        tasks.add(new RecoverInitTask());
    }

    @Override
    public int getMode() {
        return 1001004;
    }

    @Override
    public Boolean shouldInit(InitContext context) {
        return context.state.runMode == RunMode.SAFE;
    }

    @Override
    public void onFinish(InitContext context, NextStep next) {
        if (!failed) {
            InitRecovery.apply(context.state.appContext);
        }
        // Called whether or not recovery ran, so later init steps are never blocked by a failed
        // recovery task.
        next.proceed();
    }

    @Override
    public void onTaskFailed(InitTask task, int errorCode, String message) {
        // context is inherited and may still be null if a failure arrives before it is set, in
        // which case only the flag is recorded.
        InitContext current = context;
        if (current != null) {
            current.state.enabled = false;
            SdkConfig sdkConfig = current.state.sdkConfig;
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
