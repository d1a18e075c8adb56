/*
 * Runs a mode-specific set of initialization tasks as one step of a process chain. The subclass
 * supplies tasks through collectTasks. Outside NORMAL mode, tasks whose TaskPriority annotation
 * omits the current InitMode are dropped, and the rest run in order with the holder's Context. A
 * failing task disables the config holder and reports through ksInitCallback, but later tasks
 * still run, and onFinish then continues the chain. The context field links process to
 * onTaskFailed and onError for one run.
 */
package com.kwai.network.core;

import android.content.Context;
import android.os.SystemClock;

import com.kwai.network.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInitProcess extends GameReadyChecker<AdConfigHolder, Object, Object> {
    /**
     * Non-null only during a run; onTaskFailed does nothing while it is null.
     */
    public InitParams context;

    @Override
    public void process(InitParams params, ProcessChain chain) {
        // When declined, no task runs and onFinish is skipped.
        if (!shouldInit(params).booleanValue()) {
            chain.proceed();
            return;
        }
        this.context = params;
        ArrayList<ImageTask> arrayList = new ArrayList<>();
        collectTasks(arrayList);
        InitConfig.InitMode mode = params.configHolder.mode;
        if (mode != InitConfig.InitMode.NORMAL) {
            // Outside the normal mode, only tasks annotated for the current mode are run
            ArrayList<ImageTask> filtered = new ArrayList<>();
            for (ImageTask imageTask : arrayList) {
                try {
                    TaskPriority taskPriority = imageTask.getClass().getAnnotation(TaskPriority.class);
                    // An unannotated task yields null and is filtered out; in mode M, a task
                    // annotated with M alone stays.
                    InitConfig.InitMode[] modes = taskPriority != null ? taskPriority.value() : null;
                    boolean supported = false;
                    if (modes != null) {
                        for (InitConfig.InitMode taskMode : modes) {
                            if (taskMode == mode) {
                                supported = true;
                                break;
                            }
                        }
                    }
                    if (!supported) {
                        AdLogger.log("BaseInitProcess", "initMode:" + mode + " ,filter task:" + imageTask.getClass().getSimpleName());
                        filtered.add(imageTask);
                    }
                } catch (Exception e) {
                    // A failed lookup leaves the task in the run.
                    AdLogger.logError("BaseInitProcess", "filter Task error:", e);
                }
            }
            // Removing after the loop avoids ConcurrentModificationException.
            arrayList.removeAll(filtered);
        }
        AdLogger.log("BaseInitProcess", new StringBuilder("init task size:").append(arrayList.size()).toString());
        for (ImageTask imageTask2 : arrayList) {
            Context context = params.configHolder.context;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                imageTask2.run(context);
                AdLogger.info("init", imageTask2.getName() + ": " + (SystemClock.elapsedRealtime() - elapsedRealtime));
            } catch (Throwable th) {
                // The inner try keeps a reporting failure from escaping, so later tasks still run.
                try {
                    String message = imageTask2.getErrorMessage(th);
                    onTaskFailed(imageTask2, imageTask2.getErrorCode(), message);
                    ExecutorFactory.reportError(th, message);
                } catch (Throwable th2) {
                    AdLogger.logThrowable(th2);
                }
                AdLogger.logThrowable(th);
            }
        }
        // onFinish runs even when every task failed.
        onFinish(params, chain);
        this.context = null;
    }

    @Override
    public void onError(Throwable th) {
        InitParams params = this.context;
        if (params != null) {
            AdConfigHolder adConfigHolder = params.configHolder;
            adConfigHolder.enabled = false;
            SdkConfig sdkConfig = adConfigHolder.sdkConfig;
            if (sdkConfig != null) {
                // The subclass's getMode value serves as the failure code.
                sdkConfig.ksInitCallback.onFail(getMode(), th != null ? th.toString() : null);
            }
        }
        AdLogger.logThrowable(th);
    }

    public abstract void collectTasks(List<ImageTask> list);

    public abstract int getMode();

    public abstract void onFinish(InitParams params, ProcessChain chain);

    /**
     * Called once per failed task, so several failures give several onFail calls.
     */
    public void onTaskFailed(ImageTask imageTask, int i, String str) {
        InitParams params = this.context;
        if (params != null) {
            AdConfigHolder adConfigHolder = params.configHolder;
            adConfigHolder.enabled = false;
            SdkConfig sdkConfig = adConfigHolder.sdkConfig;
            if (sdkConfig != null) {
                sdkConfig.ksInitCallback.onFail(i, str);
            }
        }
    }

    /**
     * The default always runs initialization.
     */
    public Boolean shouldInit(InitParams params) {
        return Boolean.TRUE;
    }
}
