package retry;

/**
 * How the API client retries a failed call.
 */
public interface RetryPolicy {

    /** How many times a call is retried at most. */
    int maxRetries();
}
