/*
 * Promotes a piece of WorkManager work to the foreground and completes a future with the outcome.
 * Unless the future was already cancelled, it looks up the work spec by id and requires that it
 * exists and is unfinished. It then starts foreground through the updater's ForegroundProcessor
 * with the given ForegroundInfo, and starts a service with the intent built from the same id and
 * info. The future gets null on success or cancellation; any thrown error, including the state
 * check, becomes its exception.
 */
package app.work.impl;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.a_2;

import foreground.ForegroundProcessor;
import futures.ListenableResult;
import futures.ResultFuture;
import model.WorkSpecDaoImpl;
import processor.ForegroundProcessorImpl;
import work.ForegroundInfo;
import work.WorkSpec;

import java.util.UUID;

public class WorkForegroundRunnable implements Runnable {
    public final ResultFuture future;

    public final Context context;

    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final WorkForegroundUpdater foregroundUpdater;

    @Override
    public void run() {
        try {
            if (!(future.value instanceof ListenableResult.Cancelled)) { // not Cancelled
                String workSpecId = workId.toString();
                WorkSpec workSpec = ((WorkSpecDaoImpl) foregroundUpdater.workSpecDao).getWorkSpec(workSpecId);
                // A missing or finished spec means the worker already returned its Result, so
                // foreground promotion is refused.
                if (workSpec == null || workSpec.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor processor = foregroundUpdater.taskExecutor;
                ForegroundInfo info = foregroundInfo;
                ((ForegroundProcessorImpl) processor).startForeground(workSpecId, info);
                Intent intent = a_2.b(context, workSpecId, foregroundInfo);
                context.startService(intent);
            }
            // Also reached when the future was cancelled, so that case completes with null too.
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }

    public WorkForegroundRunnable(
            WorkForegroundUpdater foregroundUpdater,
            ResultFuture future, UUID workId, ForegroundInfo foregroundInfo, Context context) {
        this.foregroundUpdater = foregroundUpdater;
        this.future = future;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }
}
