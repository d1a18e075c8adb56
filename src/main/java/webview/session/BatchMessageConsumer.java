package webview.session;

import io.reactivex.functions.Consumer;

import app.batch.BatchMessage;
import app.batch.BatchMessageHandler;

public final class BatchMessageConsumer<T> implements Consumer {
    public static final BatchMessageConsumer instance = new BatchMessageConsumer();



    /**
     * Runs on the batch logger thread. The ofType filter ensures every value is a BatchMessage.
     */
    @Override
    public void accept(Object value) {
        BatchMessage message = (BatchMessage) value;
        BatchMessageHandler.handle(message);
    }
}
