/*
 * A concrete data source that adds nothing to AbstractImageDataSource; creating one starts the
 * producer at once, through the base constructor.
 */
package app.image.datasource;

import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.SettableProducerContext;

import com.facebook.imagepipeline.listener.RequestListener2;

public class SimpleDataSource<T> extends AbstractImageDataSource<T> {
    public SimpleDataSource(Producer<T> producer, SettableProducerContext producerContext, RequestListener2 listener) {
        super(producer, producerContext, listener);
    }
}
