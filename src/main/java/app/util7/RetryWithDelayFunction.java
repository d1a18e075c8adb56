/*
 * Turns each emitted Observable into a flatMap through a RetryAttemptMapper that holds this
 * function's retry count and delay.
 */
package app.util7;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class RetryWithDelayFunction implements Function {
    public int maxRetries;
    public int retryDelayMs;

    public RetryWithDelayFunction(int maxRetries, int retryDelayMs) {
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // The mapper receives this instance, so it reads maxRetries and retryDelayMs from here.
        return ((Observable) obj).flatMap(new RetryAttemptMapper(this));
    }
}
