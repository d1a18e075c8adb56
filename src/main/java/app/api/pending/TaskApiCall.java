/*
 * Base for task-backed calls. execute runs the subclass's doExecute and maps its failures onto the
 * shared completion source.
 */
package app.api.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<T> extends ApiCallWithFeatures {
  /** The completion source. */
  public final TaskCompletionSource<T> completionSource;

  @Override
  public final void failWithException(Exception exception) {
    this.completionSource.trySetException(exception);
  }

  @Override
  public final void failWithStatus(Status status) {
    // The status is wrapped in an ApiException, so the task's callers receive the status code.
    this.completionSource.trySetException(new ApiException(status));
  }

  @Override
  public final void execute(ApiClientConnection<?> connection) throws DeadObjectException {
    try {
      // doExecute may complete the source itself. A later trySetException on the same source then
      // has no effect.
      this.doExecute(connection);
    } catch (DeadObjectException exception) {
      Status status = BaseApiCall.statusFor(exception);
      this.completionSource.trySetException(new ApiException(status));
      // Unlike FeatureTaskApiCall, this path completes the source with a code-19 ApiException
      // before rethrowing.
      throw exception;
    } catch (RemoteException exception) {
      Status status = BaseApiCall.statusFor(exception);
      // Other remote failures complete the task and are not rethrown, so execute returns normally.
      this.completionSource.trySetException(new ApiException(status));
    } catch (RuntimeException exception) {
      // Runtime exceptions reach the task as they are, without being wrapped in a status.
      this.completionSource.trySetException(exception);
    }
  }

  /** Creates a call with the given code that completes the given source. */
  public TaskApiCall(int code, TaskCompletionSource<T> completionSource) {
    super(code);
    this.completionSource = completionSource;
  }

  /**
   * Executes the call for a client connection.
   *
   * @param connection The {@link ApiClientConnection} to complete the call through.
   */
  public abstract void doExecute(ApiClientConnection<?> connection) throws RemoteException;
}
