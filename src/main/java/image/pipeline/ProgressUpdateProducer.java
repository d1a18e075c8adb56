package image.pipeline;

import app.syvetia.ImageRequest;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.DecodeProducer;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerContext;

import com.facebook.imagepipeline.core.CloseableReferenceFactory;

import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;

import com.facebook.common.internal.Supplier;

import image.metrics.ProgressListener;

import com.facebook.imagepipeline.image.CloseableImage;

import com.facebook.common.memory.ByteArrayPool;

import com.facebook.common.references.CloseableReference;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * A decode producer that passes every consumer callback through unchanged. It also reports
 * progress to the progressListener of an ImageRequest.
 */
public class ProgressUpdateProducer extends DecodeProducer {
    public ProgressUpdateProducer(ByteArrayPool closeableReferenceFactory, Executor backgroundExecutor, ImageDecoder imageFactory, ProgressiveJpegConfig defaultDrawableFactory, boolean useDecodeBuffers, boolean useImmutableBuffer, boolean useDependencyGraph, Producer<EncodedImage> inputProducer, int maxImageSize, CloseableReferenceFactory resizingFilter, Runnable runnable, Supplier<Boolean> shouldResize) {
        // The runnable argument is not forwarded; null goes to the superclass in its place.
        super(closeableReferenceFactory, backgroundExecutor, imageFactory, defaultDrawableFactory, useDecodeBuffers, useImmutableBuffer, useDependencyGraph, inputProducer, maxImageSize, resizingFilter, null, shouldResize);
    }

    @Override
    public void produceResults(Consumer<CloseableReference<CloseableImage>> consumer, final ProducerContext context) {
        Consumer forwardingConsumer = new Consumer() {
            @Override
            public void onCancellation() {
                consumer.onCancellation();
            }

            @Override
            public void onFailure(Throwable th) {
                consumer.onFailure(th);
            }

            @Override
            public void onNewResult(Object obj, int i) {
                CloseableReference ref = (CloseableReference) obj;
                consumer.onNewResult(ref, i);
            }

            // also reports progress to the listener attached to the app's own request type
            @Override
            public void onProgressUpdate(float f) {
                // Other request types, and a null listener, get only the normal progress
                // forwarding.
                com.facebook.imagepipeline.request.ImageRequest request = context.getImageRequest();
                if (request instanceof ImageRequest) {
                    ProgressListener listener = ((ImageRequest) request).progressListener;
                    if (listener != null) {
                        listener.onProgressUpdate(f);
                    }
                }
                // The downstream consumer always receives progress, whether or not a listener was
                // notified.
                consumer.onProgressUpdate(f);
            }
        };
        // Fails with NullPointerException before decoding starts if the context has no request.
        Objects.requireNonNull(context.getImageRequest());
        super.produceResults(forwardingConsumer, context);
    }
}
