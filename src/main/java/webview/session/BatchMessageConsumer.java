/*
 * Per-item handler for the batch-post stream: each value is cast to BatchPostEvent and handed to
 * BatchPoster.post on the thread the subscription observes on.
 */
package webview.session;

import io.reactivex.functions.Consumer;

import batch.BatchPostEvent;
import batch.BatchPoster;

public final class BatchMessageConsumer<T> implements Consumer {
    public static final BatchMessageConsumer instance = new BatchMessageConsumer();



    @Override
    public void accept(Object value) {
        BatchPostEvent message = (BatchPostEvent) value;
        BatchPoster.post(message);
    }
}
