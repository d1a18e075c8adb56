/*
 * Decides for each error whether to retry. Once the shared budget is spent the error passes
 * through; otherwise a timer emits after the delay. Error codes -118 and -7 on a network scored 10
 * or less spend two retries and cut the delay to 30 ms.
 */
package app.util7;

import aegon.chrome.net.NetworkException;

import com.kuaishou.aegon.netcheck.NetworkQualityEstimator;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @description 对应重试策略
 */
public class RetryHandler implements Function<Throwable, Observable<?>> {
    public final RetryPolicy state;

    public RetryHandler(RetryPolicy policy) {
        state = policy;
    }

    @Override
    public Observable<?> apply(Throwable throwable) throws Exception {
        // With a budget of 2, the first error leaves 1, the second leaves 0 and the third is
        // passed through.
        if (state.retriesLeft <= 0) {
            return Observable.error(throwable);
        }

        state.retriesLeft--;
        if (throwable instanceof NetworkException) {
            int internalErrorCode = ((NetworkException) throwable).getCronetInternalErrorCode();
            boolean isRetilCode = internalErrorCode == -118 || internalErrorCode == -7;
            if (isRetilCode && NetworkQualityEstimator.getNetworkScore() <= 10) {
                if (state.retriesLeft > 0) {
                    state.retriesLeft--;
                }
                // The delay is written into the shared policy, so every later retry of that policy
                // also waits 30 ms.
                state.delayMs = 30;
            }
        }

        return Observable.timer(state.delayMs, TimeUnit.MILLISECONDS).take(1);
    }
}
