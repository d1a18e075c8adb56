/*
 * Wraps a registration method as a queued task call. execute casts the method to
 * RegistrationMethodImpl and passes the connection's client and the completion source to its
 * builder's remoteCall, which completes the source. Failures complete the source exceptionally. A
 * DeadObjectException goes on to the caller. Other RemoteExceptions become a code-19 status
 * converted by ApiExceptions.fromStatus. Runtime exceptions are set as they are. track registers
 * the source with an ApiResultTracker until its task completes.
 */
package app.api.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import common.ApiExceptions;
import monitor.MonitorHelper;

/** Queue wrapper object for a task based API operation. */
public final class FeatureTaskApiCall<ResultT> extends ApiCallWithFeatures {
  /** The method wrapper. */
  public final RegistrationMethod<com.google.android.gms.common.api.a_2.b_2, ResultT> method;
  /**
   * This is only checked for non-null before a status is converted, so a null value makes
   * failWithStatus and the RemoteException path throw NullPointerException.
   */
  public final MonitorHelper executor;
  /** The completion source. */
  public final TaskCompletionSource<ResultT> completionSource;

  /** Creates a call for the given method that completes the given source. */
  public FeatureTaskApiCall(int code, RegistrationMethod<com.google.android.gms.common.api.a_2.b_2, ResultT> method,
      TaskCompletionSource<ResultT> completionSource, MonitorHelper executor) {
    super(code);
    this.completionSource = completionSource;
    this.method = method;
    this.executor = executor;
    // Code 2 calls cannot use auto-resolving methods, so the constructor throws before such a call
    // can be queued.
    if (code  == 2 && method.autoResolve) {
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void failWithException(Exception exception) {
    // trySetException leaves an already completed source unchanged.
    this.completionSource.trySetException(exception);
  }

  @Override
  public final void failWithStatus(Status status) {
    Objects.requireNonNull(this.executor);
    this.completionSource.trySetException(ApiExceptions.fromStatus(status));
  }

  @Override
  public final void execute(ApiClientConnection<?> connection) throws DeadObjectException {
    try {
      ((RegistrationMethodImpl) this.method).builder.remoteCall.accept(connection.apiClient, this.completionSource);
    } catch (DeadObjectException exception) {
      // The exception is rethrown without completing the source, so the task stays pending for the
      // caller to handle.
      throw exception;
    } catch (RemoteException exception) {
      // For example, a RemoteException with message "x" gives Status(19, "RemoteException: x").
      Status status = BaseApiCall.statusFor(exception);
      Objects.requireNonNull(this.executor);
      this.completionSource.trySetException(ApiExceptions.fromStatus(status));
    } catch (RuntimeException exception) {
      this.completionSource.trySetException(exception);
    }
  }

  @Override
  public final boolean autoResolveMissing(ApiClientConnection<?> connection) {
    return this.method.autoResolve;
  }

  @Override
  public final Feature[] getRequiredFeatures(ApiClientConnection<?> connection) {
    return this.method.features;
  }

  @Override
  public final void track(ApiResultTracker manager, boolean isSimpleWrite) {
    TaskCompletionSource<ResultT> source = this.completionSource;
    // The key is weakly held. The flag decides whether failAll(false, ...) fails this task.
    manager.pendingTasks.put(source, isSimpleWrite);
    // Once the task completes, the listener removes the source from pendingTasks.
    source.getTask().addOnCompleteListener(new TaskRemovalListener(manager, source));
  }
}
