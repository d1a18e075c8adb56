/*
 * Extends the pipeline's network producer so that a fetch runs through the supplied NetworkFetcher
 * and its outcome is reported. produceResults announces the start, creates a FetchState that
 * bundles the consumer and context, and gives the fetcher a callback. The callback's three events
 * route to onFetchSuccess (for cancellation), onFetchFailure, or the inherited onResponse. Each
 * outcome path builds the optional extra map, reports to the listener how the producer finished,
 * then notifies the consumer.
 */
package image.pipeline;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.FetchState;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBufferFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class NetworkFetchProducer extends com.facebook.imagepipeline.producers.NetworkFetchProducer {
    public final NetworkFetcher<FetchState> fetcher;

    public NetworkFetchProducer(PooledByteBufferFactory pooledByteBufferFactory, ByteArrayPool byteArrayPool, NetworkFetcher<FetchState> networkFetcher) {
        super(pooledByteBufferFactory, byteArrayPool, networkFetcher);
        this.fetcher = networkFetcher;
    }

    /**
     * Runs on cancellation. It reports that the producer finished with cancellation, then cancels
     * the consumer, passing -1 as the byte length for the extra map.
     */
    public void onFetchSuccess(FetchState fetchState) {
        Map<String, String> extraMap = buildExtraMap(fetchState, -1);
        fetchState.getListener().onProducerFinishWithCancellation(fetchState.getContext(), "NetworkFetchProducer", extraMap);
        fetchState.getConsumer().onCancellation();
    }

    /**
     * Returns null unless the listener asks for extra data under this producer name, so the
     * fetcher's getExtraMap is called only when needed.
     */
    private Map<String, String> buildExtraMap(FetchState fetchState, int encodedBytesLength) {
        if (!fetchState.getListener().requiresExtraMap(fetchState.getContext(), "NetworkFetchProducer")) {
            return null;
        }
        return this.fetcher.getExtraMap(fetchState, encodedBytesLength);
    }

    /**
     * Reports the failure, marks this producer as the last one reached with a false flag, then
     * passes the error on to the consumer.
     */
    public void onFetchFailure(FetchState fetchState, Throwable th) {
        Map<String, String> extraMap = buildExtraMap(fetchState, -1);
        fetchState.getListener().onProducerFinishWithFailure(fetchState.getContext(), "NetworkFetchProducer", th, extraMap);
        fetchState.getListener().onUltimateProducerReached(fetchState.getContext(), "NetworkFetchProducer", false);
        fetchState.getConsumer().onFailure(th);
    }

    @Override
    public void produceResults(Consumer<EncodedImage> consumer, ProducerContext context) {
        context.getProducerListener().onProducerStart(context, "NetworkFetchProducer");
        final FetchState fetchState = this.fetcher.createFetchState(consumer, context);
        this.fetcher.fetch(fetchState, new NetworkFetcher.Callback() {
            @Override
            public void onCancellation() {
                NetworkFetchProducer.this.onFetchSuccess(fetchState);
            }

            @Override
            public void onFailure(Throwable th) {
                NetworkFetchProducer.this.onFetchFailure(fetchState, th);
            }

            @Override
            public void onResponse(InputStream inputStream, int i) throws IOException {
                // Hands the stream and int argument, together with this fetch's state, to the
                // inherited onResponse. An IOException from it propagates back to the fetcher.
                NetworkFetchProducer.this.onResponse(fetchState, inputStream, i);
            }
        });
    }
}
