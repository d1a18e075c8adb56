package app.api.pending;

/** Runs {@link ApiClientConnection#handleRetry} with a stored code. */
public final class ClientCallbackRunnable implements Runnable {

  /** The client. */
  public final ApiClientConnection client;

  /** The retry code. */
  public final int retryCode;

  /** Creates a runnable for the given client and code. */
  public ClientCallbackRunnable(ApiClientConnection client, int retryCode) {
    this.client = client;
    // The code is captured now, so run later passes this stored value unchanged.
    this.retryCode = retryCode;
  }

  @Override
  public final void run() {
    this.client.handleRetry(this.retryCode);
  }
}
