package app.api.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import common.Preconditions;
import results.ApiResult;

/**
 * Queued call that runs a pending-result API method on a client connection.
 */
public final class MethodApiCall<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, com.google.android.gms.common.api.a_2.b_2>>
    extends BaseApiCall {
  /** The wrapped method. */
  public final A method;

  /**
   * Creates a call wrapping the given method.
   *
   * @throws NullPointerException if the method is null.
   */
  public MethodApiCall(int code, A method) {
    super(code);
    Preconditions.checkNotNull(method, "Null methods are not runnable.");
    this.method = method;
  }

  @Override
  public final void failWithException(Exception exception) {
    String exceptionName = exception.getClass().getSimpleName();
    String message = exception.getLocalizedMessage();
    // Capacity covers the name, ": " and the message. String.valueOf turns a null message into
    // "null", matching what append writes.
    StringBuilder builder = new StringBuilder(exceptionName.length() + 2 + String.valueOf(
        message).length());
    builder.append(exceptionName).append(": ").append(message);
    // Runtime failures become a status with code 10 and "Name: message" text.
    Status status = new Status(10,builder.toString());
    try {
      // An IllegalStateException from l is swallowed, so failing the call never propagates it.
      this.method.l(status);
    } catch (IllegalStateException e) {
      // Ignored.
    }
  }

  @Override
  public final void failWithStatus(Status status) {
    try {
      this.method.l(status);
    } catch (IllegalStateException e) {
      // Ignored.
    }
  }

  /**
   * Runs the wrapped method on the connection's client. Remote failures are reported to the
   * method; runtime failures fail the call.
   *
   * @throws DeadObjectException if the remote side is gone.
   */
  @Override
  public final void execute(ApiClientConnection<?> connection) throws DeadObjectException {
    try {
      try {
        this.method.j(connection.apiClient);
      } catch (DeadObjectException e) {
        this.method.k(e);
        // After the failure is reported to the method, DeadObjectException is rethrown for the
        // caller. Other remote failures stop here.
        throw e;
      } catch (RemoteException e) {
        this.method.k(e);
      }
    } catch (RuntimeException e) {
      this.failWithException(e);
    }
  }

  @Override
  public final void track(ApiResultTracker manager, boolean isSimpleWrite) {
    // The method itself is the tracked pending result; the listener removes it from the tracker
    // when it completes.
    BasePendingResult<?> result = this.method;
    manager.pendingResults.put(result, isSimpleWrite);
    PendingResult.StatusListener listener = new ResultRemovalListener(manager, result);
    result.a(listener);
  }
}
