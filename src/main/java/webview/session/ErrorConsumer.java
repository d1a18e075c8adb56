/*
 * Error handler for the load-event stream: the received value is cast to Throwable and passed
 * whole to the bridge logger's throwable logging.
 */
package webview.session;

import io.reactivex.functions.Consumer;

import app.yoda.log.BridgeLogger;

public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer instance = new ErrorConsumer();



    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        BridgeLogger.INSTANCE.logThrowable(error);
    }
}
