package network;

import java.io.Serializable;

/**
 * One answer of the app's backend: the parsed body with the result code (1 means success), the
 * error message and url the server sends with a failure, and the server's pacing hints.
 */
public class ApiResponse<T> implements Serializable {

    public final T body;
    public final int result;
    public final String errorMessage;
    public final String errorUrl;
    public final long policyExpireMs;
    public final long nextRequestSleepMs;
    /** The HTTP response this answer was read from, set by the converter. */
    public okhttp3.Response rawResponse;

    public ApiResponse(T body, int result, String errorMessage, String errorUrl, long policyExpireMs,
            long nextRequestSleepMs) {
        this.body = body;
        this.result = result;
        this.errorMessage = errorMessage;
        this.errorUrl = errorUrl;
        this.policyExpireMs = policyExpireMs;
        this.nextRequestSleepMs = nextRequestSleepMs;
    }
}
