/*
 * Passes each Throwable it receives to BridgeLogger.logThrowable; the shared INSTANCE works
 * because the consumer keeps no state.
 */
package app.offline;

import io.reactivex.functions.Consumer;
import app.yoda.log.BridgeLogger;

/**
 * The error consumer.
 */
public final class ErrorLogConsumer<T> implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        BridgeLogger.INSTANCE.logThrowable(t);
    }
}
