/*
 * Network stage of the image pipeline. It starts a fetch through the supplied fetcher and routes
 * the fetcher's three callbacks back into this producer. Incoming stream data goes to the
 * inherited e() handler. Completion and failure are each reported to the request's listener, with
 * an optional extra map from the fetcher, before the fetch state's consumer is signalled.
 */
package image.pipeline;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.h0_2;
import com.facebook.imagepipeline.producers.h_2;
import com.facebook.imagepipeline.producers.i0;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.u;

import memory.BytePool;
import memory.PooledBufferFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class NetworkFetchProducer extends h0_2 {
    public final i0<u> fetcher;

    public NetworkFetchProducer(PooledBufferFactory pooledByteBufferFactory, BytePool byteArrayPool, i0<u> networkFetcher) {
        super(pooledByteBufferFactory, byteArrayPool, networkFetcher);
        this.fetcher = networkFetcher;
    }

    /**
     * Reports the end of the fetch through the listener's cancellation callback, then calls a() on
     * the fetch state's consumer; -1 is passed as the byte length.
     */
    public void onFetchSuccess(u fetchState) {
        Map<String, String> extraMap = buildExtraMap(fetchState, -1);
        fetchState.a().onProducerFinishWithCancellation(fetchState.b, "NetworkFetchProducer", extraMap);
        fetchState.a.a();
    }

    /**
     * Returns null when the listener does not ask for extra data for this producer, so the fetcher
     * only builds a map when it will be read.
     */
    private Map<String, String> buildExtraMap(u fetchState, int encodedBytesLength) {
        if (!fetchState.a().requiresExtraMap(fetchState.b, "NetworkFetchProducer")) {
            return null;
        }
        return this.fetcher.g(fetchState, encodedBytesLength);
    }

    /**
     * Reports the failure, then reports this producer as the ultimate producer with a false flag,
     * and only then forwards the throwable to the consumer.
     */
    public void onFetchFailure(u fetchState, Throwable th) {
        Map<String, String> extraMap = buildExtraMap(fetchState, -1);
        fetchState.a().onProducerFinishWithFailure(fetchState.b, "NetworkFetchProducer", th, extraMap);
        fetchState.a().onUltimateProducerReached(fetchState.b, "NetworkFetchProducer", false);
        fetchState.a.b(th);
    }

    @Override
    public void produceResults(h_2<EncodedImage> consumer, s0_2 context) {
        // Start is reported before the fetch state is created, so listeners see it before any
        // finish or failure event.
        context.i().onProducerStart(context, "NetworkFetchProducer");
        // This one fetch state ties the consumer and context together and is captured by the
        // callback below; all three callbacks act on it.
        final u fetchState = this.fetcher.h(consumer, context);
        this.fetcher.d(fetchState, new i0.a_2() {
            @Override
            public void a() {
                NetworkFetchProducer.this.onFetchSuccess(fetchState);
            }

            @Override
            public void b(Throwable th) {
                NetworkFetchProducer.this.onFetchFailure(fetchState, th);
            }

            @Override
            public void c(InputStream inputStream, int i) throws IOException {
                // Each chunk of response data, together with its int argument, goes to the
                // inherited e() handler along with the same fetch state.
                NetworkFetchProducer.this.e(fetchState, inputStream, i);
            }
        });
    }
}
