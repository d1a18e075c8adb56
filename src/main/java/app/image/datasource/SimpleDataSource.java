package app.image.datasource;

import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.y0;

import listener.ImageRequestListener;

/**
 * Passes results through as produced, adding no cloning or closing of its own.
 */
public class SimpleDataSource<T> extends AbstractImageDataSource<T> {
    public SimpleDataSource(Producer<T> producer, y0 producerContext, ImageRequestListener listener) {
        super(producer, producerContext, listener);
    }
}
