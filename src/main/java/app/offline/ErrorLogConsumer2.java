/*
 * Logs every throwable it receives through BridgeLogger, using one shared instance.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer2 INSTANCE = new ErrorLogConsumer2<>();

    @Override
    public void accept(Throwable th) {
        BridgeLogger.INSTANCE.logThrowable(th);
    }
}
