/*
 * Shared Rx error consumer that casts the value to Throwable and drops it, so routed errors have
 * no effect.
 */
package channel;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
    }
}
