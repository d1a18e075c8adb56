package com.velbeno.utility;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A one-shot background job in the manner of the platform's AsyncTask: doInBackground runs once
 * on the shared pool; a task moves from PENDING to RUNNING to FINISHED.
 */
public abstract class UtilityAsyncTask<Params, Progress, Result> {
    public static final ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(1, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public volatile Status status = Status.PENDING;
    public final WorkerRunnable<Params, Result> worker;
    public final FutureTask<Result> futureTask;

    public enum Status {
        PENDING,
        RUNNING,
        FINISHED
    }

    /**
     * The call that runs doInBackground with the params set before the task is started.
     */
    public abstract static class WorkerRunnable<Params, Result> implements Callable<Result> {
        public Params[] params;
    }

    public UtilityAsyncTask() {
        worker = new WorkerRunnable<Params, Result>() {
            @Override
            public Result call() {
                try {
                    return doInBackground(params);
                } finally {
                    status = Status.FINISHED;
                }
            }
        };
        futureTask = new FutureTask<>(worker);
    }

    protected abstract Result doInBackground(Params... params);
}
