/*
 * Wraps a callable in a FutureTask that goes to the SDK's pool as soon as the task is built. Its
 * value or throwable is stored as a TaskResult in the volatile result field. A CallbackDispatcher
 * posted to the main looper then hands it on.
 */
package com.kwai.network.core;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Runs a callable on the SDK's pool and hands its result to the success or failure listeners on
 * the main thread, through CallbackDispatcher.
 */
public class ResultTask {
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * LinkedHashSet keeps the order of adding and drops duplicate listeners.
     */
    public final Set<ResultListener> successListeners = new LinkedHashSet<>();
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>();
    public final FutureTask<Object> task;
    public volatile TaskResult result;

    public ResultTask(final Callable<Object> callable) {
        task = new FutureTask<>(new Callable<Object>() {
            @Override
            public Object call() {
                TaskResult taskResult;
                try {
                    taskResult = new TaskResult(callable.call(), null);
                } catch (Throwable th) {
                    taskResult = new TaskResult(null, th);
                }
                // result is set before posting, so the dispatcher on the main thread finds it.
                result = taskResult;
                sMainHandler.post(new CallbackDispatcher(ResultTask.this));
                return taskResult.value;
            }
        });
        ExecutorProvider.executeAsync(task);
    }
}
