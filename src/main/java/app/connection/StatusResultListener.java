/*
 * Completes a Task from a PendingResult. On success the result is passed through the converter and
 * set on the TaskCompletionSource; on failure an ApiException built from the status is set
 * instead.
 */
package app.connection;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

import app.connection.y_2;

public final class StatusResultListener implements PendingResult.StatusListener {
    public final PendingResult pendingResult;
    public final TaskCompletionSource taskSource;
    public final PendingResultUtil.ResultConverter converter;

    public StatusResultListener(PendingResult pending, TaskCompletionSource completionSource, PendingResultUtil.ResultConverter convert, y_2 re) {
        super();
        this.pendingResult = pending;
        this.taskSource = completionSource;
        this.converter = convert;
    }

    @Override
    public final void onComplete(Status status) {
        if (status.isSuccess()) {
            // A zero timeout keeps this callback from blocking.
            Result result = this.pendingResult.await(0L, TimeUnit.MILLISECONDS);
            Object value = this.converter.convert(result);
            this.taskSource.setResult(value);
            return;
        }
        // Any status that isn't a success, including cancellation, becomes a Task failure.
        this.taskSource.setException(ApiExceptionUtil.fromStatus(status));
    }
}
