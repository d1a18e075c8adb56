package app.api.pending;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Base of the calls run on an {@link ApiClientConnection}. */
public abstract class BaseApiCall {
  /** Code that categorizes the call. */
  public final int code;

  /**
   * Creates a call.
   *
   * @param code Code that categorizes the call.
   */
  public BaseApiCall(int code) {
    // The code is fixed at construction; FeatureAvailabilityCall, for example, always passes 4.
    this.code = code;
  }

  /** Completes the call with the given status. */
  public abstract void failWithStatus(Status status);

  /** Completes the call with the given exception. */
  public abstract void failWithException(Exception exception);

  /**
   * Executes the call for a client connection.
   *
   * @param connection The {@link ApiClientConnection} to complete the call through.
   */
  public abstract void execute(ApiClientConnection<?> connection) throws DeadObjectException;

  /**
   * Registers this call's pending result or task with the given tracker, together with the
   * {@code isSimpleWrite} flag.
   */
  public abstract void track(ApiResultTracker manager, boolean isSimpleWrite);


    /**
     * Converts a {@link RemoteException} into a {@link Status} with code 19 whose message is the
     * exception's class name and description.
     */
    public static Status statusFor(RemoteException exception) {
        String exceptionName = exception.getClass().getSimpleName();
        String message = exception.getLocalizedMessage();
        // Example: a RemoteException subclass named DeadObjectException with message "gone" yields
        // status 19 with text "DeadObjectException: gone". A null message is written as "null".
        Status s = new Status(19, exceptionName + ": " + message);
        return s;
    }

}
