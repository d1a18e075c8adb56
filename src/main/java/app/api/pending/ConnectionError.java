package app.api.pending;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ConnectionError {

  /** The connectionResult. */
  public final ConnectionResult connectionResult;

  /** The errorCode. */
  public final int errorCode;

  /** Creates an error for the given non-null result and code. */
  public ConnectionError(ConnectionResult connectionResult, int errorCode) {
    // A null result fails here with NullPointerException, so readers never see a null.
    this.connectionResult = Objects.requireNonNull(connectionResult, "null reference");
    this.errorCode = errorCode;
  }
}
