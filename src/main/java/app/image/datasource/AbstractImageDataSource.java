package app.image.datasource;

import com.facebook.datasource.AbstractDataSource;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.y0;

import listener.ImageRequestListener;
import tracing.Tracer;

/**
 * Base for data sources that start their producer inside the constructor. It reports start,
 * success, failure and cancellation to the listener.
 */
public abstract class AbstractImageDataSource<T> extends AbstractDataSource<T> {
    public final y0 producerContext;
    public final ImageRequestListener listener;

    @Override
    public boolean close() {
        // When the superclass refuses to close, this returns false and notifies no one.
        if (!super.close()) {
            return false;
        }
        // Cancellation is reported and t() is called on the context only when b() is false.
        if (!b()) {
            this.listener.onRequestCancellation(this.producerContext);
            this.producerContext.t();
        }
        return true;
    }

    public void notifyNewResult(T result, int status, s0_2 context) {
        boolean last = BaseConsumer.d(status);
        // Success is reported only for the last result, and only when n(...) accepted it.
        // Intermediate results never reach onRequestSuccess.
        if (n(result, last, context.getExtras()) && last) {
            this.listener.onRequestSuccess(this.producerContext);
        }
    }

    /**
     * Fields are set and onRequestStart fires before produceResults, so the listener and context
     * are in place before any consumer callback can arrive.
     */
    public AbstractImageDataSource(Producer<T> producer, y0 producerContext, ImageRequestListener listener) {
        Tracer.isTracing();
        this.producerContext = producerContext;
        this.listener = listener;
        a = producerContext.g;
        Tracer.isTracing();
        this.listener.onRequestStart(this.producerContext);
        Tracer.isTracing();
        Tracer.isTracing();
        producer.produceResults((Consumer<T>) new DelegatingConsumer(this), this.producerContext);
        Tracer.isTracing();
        Tracer.isTracing();
    }
}
