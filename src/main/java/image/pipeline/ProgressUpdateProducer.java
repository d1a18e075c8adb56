/*
 * Decode producer that behaves like its base class j, except that it wraps the downstream
 * consumer. Results, completion and failure pass straight through. Each progress value is first
 * sent to the ProgressListener on the app's ImageRequest, when the request is of that type and has
 * a listener. A new wrapper is built on every call to produceResults and captures that call's
 * context.
 */
package image.pipeline;

import app.syvetia.ImageRequest;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.h_2;
import com.facebook.imagepipeline.producers.j;
import com.facebook.imagepipeline.producers.r0_2;
import com.facebook.imagepipeline.producers.s0_2;

import core.ReferenceFactory;

import decode.BitmapDecoder;
import decode.DecodeConfig;

import functions.Provider;

import image.metrics.ProgressListener;

import images.DecodedImage;

import memory.BytePool;

import refs.CloseableRef;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ProgressUpdateProducer extends j {
    public ProgressUpdateProducer(BytePool closeableReferenceFactory, Executor backgroundExecutor, BitmapDecoder imageFactory, DecodeConfig defaultDrawableFactory, boolean useDecodeBuffers, boolean useImmutableBuffer, boolean useDependencyGraph, r0_2<EncodedImage> inputProducer, int maxImageSize, ReferenceFactory resizingFilter, Runnable runnable, Provider<Boolean> shouldResize) {
        super(closeableReferenceFactory, backgroundExecutor, imageFactory, defaultDrawableFactory, useDecodeBuffers, useImmutableBuffer, useDependencyGraph, inputProducer, maxImageSize, resizingFilter, null, shouldResize);
    }

    @Override
    public void produceResults(h_2<CloseableRef<DecodedImage>> consumer, final s0_2 context) {
        // The wrapper is raw-typed, so results arrive as Object and are cast back in c().
        h_2 forwardingConsumer = new h_2() {
            @Override
            public void a() {
                consumer.a();
            }

            @Override
            public void b(Throwable th) {
                consumer.b(th);
            }

            @Override
            public void c(Object obj, int i) {
                // A result that is not a CloseableRef would throw ClassCastException here, before
                // reaching the consumer.
                CloseableRef ref = (CloseableRef) obj;
                consumer.c(ref, i);
            }

            // also reports progress to the listener attached to the app's own request type
            @Override
            public void onProgressUpdate(float f) {
                // The request is looked up again on each progress call; requests of other types
                // skip the listener but progress still goes downstream.
                com.facebook.imagepipeline.request.a_2 request = context.k();
                if (request instanceof ImageRequest) {
                    ProgressListener listener = ((ImageRequest) request).progressListener;
                    if (listener != null) {
                        listener.onProgressUpdate(f);
                    }
                }
                // Progress is forwarded after the listener call, whether or not a listener exists.
                consumer.onProgressUpdate(f);
            }
        };
        // Fails with a NullPointerException before decoding starts when the context has no
        // request.
        Objects.requireNonNull(context.k());
        super.produceResults(forwardingConsumer, context);
    }
}
