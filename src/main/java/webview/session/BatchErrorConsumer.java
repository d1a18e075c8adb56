/*
 * Error handler for the batch-post event stream: it casts the received value to a Throwable and
 * writes it to the bridge debug log.
 */
package webview.session;

import io.reactivex.functions.Consumer;

import app.yoda.log.BridgeLogger;

public final class BatchErrorConsumer<T> implements Consumer {
    public static final BatchErrorConsumer instance = new BatchErrorConsumer();



    @Override
    public void accept(Object value) {
        Throwable error = (Throwable) value;
        BridgeLogger.INSTANCE.logDebug("reportBatchMessage:"+ error);
    }
}
