package app.util7;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps each error of a retried stream: while fewer than maxRetries retries have run, a timer of
 * retryDelayMs that triggers the next attempt; after that, the error itself.
 */
public final class RetryAttemptMapper implements Function {
    public final RetryWithDelayFunction settings;
    public int retryCount;

    public RetryAttemptMapper(RetryWithDelayFunction settings) {
        this.settings = settings;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        if (++retryCount <= settings.maxRetries) {
            return Observable.timer(settings.retryDelayMs, TimeUnit.MILLISECONDS);
        }
        return Observable.error((Throwable) obj);
    }
}
