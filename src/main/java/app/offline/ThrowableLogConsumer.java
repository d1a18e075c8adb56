/*
 * Logs every throwable it receives through BridgeLogger, using one shared instance.
 */
package app.offline;

import app.yoda.log.BridgeLogger;

import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer<>();

    @Override
    public void accept(Throwable th) {
        BridgeLogger.INSTANCE.logThrowable(th);
    }
}
