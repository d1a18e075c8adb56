/*
 * Holds a mutable retry budget and delay, and maps each incoming error through a RetryHandler
 * bound to this same state, a shape RxJava's retryWhen accepts.
 */
package app.util7;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @description
 * RetryPolicy.apply(Observable<Throwable>)：将源可观察对象转换为支持重试策略的新可观察对象
 */
public final class RetryPolicy implements Function<Observable<Throwable>, Observable<?>> {
    public int retriesLeft;
    public int delayMs;

    public RetryPolicy(int retries, int delay) {
        retriesLeft = retries;
        delayMs = delay;
    }

    @Override
    public Observable<?> apply(Observable<Throwable> throwableObservable) {
        return throwableObservable.flatMap(new RetryHandler(this));
    }
}
