// Stand-in for the Aegon (Cronet-based) network stack's NetworkException (native stack not served here).
package aegon.chrome.net;

import java.io.IOException;

/**
 * A failed request of the network stack, with its error code and the stack's internal
 * (net::ERR_*) error code.
 */
public class NetworkException extends IOException {
    private final int errorCode;
    private final int cronetInternalErrorCode;

    public NetworkException(String message, int errorCode, int cronetInternalErrorCode) {
        super(message);
        this.errorCode = errorCode;
        this.cronetInternalErrorCode = cronetInternalErrorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }

    /** Connection-level failures (timeouts, resets) may be retried at once. */
    public boolean immediatelyRetryable() {
        return cronetInternalErrorCode == -7 || cronetInternalErrorCode == -101 || cronetInternalErrorCode == -118;
    }
}
