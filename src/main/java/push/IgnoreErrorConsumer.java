/*
 * Shared RxJava error consumer: it casts the value to Throwable and reads
 * RemoteConfigFetcher.fetchFlag, taking no further action.
 */
package push;

import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // The error is ignored.
    @Override
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        AtomicBoolean flag = RemoteConfigFetcher.fetchFlag;
    }
}
