/*
 * Shared RxJava consumer that casts each received error to Throwable and then ignores it.
 */
package app.coldstart;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreConsumer<T> implements Consumer {
    public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer();

    @Override
    public void accept(Object th) {
        Throwable throwable = (Throwable) th;
    }
}
