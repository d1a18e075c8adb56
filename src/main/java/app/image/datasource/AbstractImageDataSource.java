package app.image.datasource;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.SettableProducerContext;

import com.facebook.imagepipeline.listener.RequestListener2;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * Base for data sources that start their producer inside the constructor. It reports start,
 * success, failure and cancellation to the listener.
 */
public abstract class AbstractImageDataSource<T> extends AbstractDataSource<T> {
    public final SettableProducerContext producerContext;
    public final RequestListener2 listener;

    @Override
    public boolean close() {
        // When the superclass refuses to close, this returns false and notifies no one.
        if (!super.close()) {
            return false;
        }
        // Cancellation is reported and the context is cancelled only when it has not finished.
        if (!isFinished()) {
            this.listener.onRequestCancellation(this.producerContext);
            this.producerContext.cancel();
        }
        return true;
    }

    /** Open to the consumer that forwards the producer's progress. */
    @Override
    public boolean setProgress(float progress) {
        return super.setProgress(progress);
    }

    /** Open to the consumer that forwards the producer's failure. */
    @Override
    public boolean setFailure(Throwable throwable, java.util.Map<String, Object> extras) {
        return super.setFailure(throwable, extras);
    }

    public void notifyNewResult(T result, int status, ProducerContext context) {
        boolean last = BaseConsumer.isLast(status);
        // Success is reported only for the last result, and only when setResult accepted it.
        // Intermediate results never reach onRequestSuccess.
        if (setResult(result, last, context.getExtras()) && last) {
            this.listener.onRequestSuccess(this.producerContext);
        }
    }

    /**
     * Fields are set and onRequestStart fires before produceResults, so the listener and context
     * are in place before any consumer callback can arrive.
     */
    public AbstractImageDataSource(Producer<T> producer, SettableProducerContext producerContext, RequestListener2 listener) {
        FrescoSystrace.isTracing();
        this.producerContext = producerContext;
        this.listener = listener;
        setExtras(producerContext.getExtras());
        FrescoSystrace.isTracing();
        this.listener.onRequestStart(this.producerContext);
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
        producer.produceResults((Consumer<T>) new DelegatingConsumer(this), this.producerContext);
        FrescoSystrace.isTracing();
        FrescoSystrace.isTracing();
    }
}
