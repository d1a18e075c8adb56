package rxutil;

import app.task.ValueObservable;

import java.util.function.Consumer;

/**
 * Rx helpers.
 */
public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Emits its value once, after handing it to the consumer; subscribe with
     * Observable.create(source).
     */
    public static class ConsumingObservable<T> extends ValueObservable<T> {
        public final Consumer<T> consumer;

        public ConsumingObservable(T value, Consumer<T> consumer) {
            super(value);
            this.consumer = consumer;
        }
    }
}
