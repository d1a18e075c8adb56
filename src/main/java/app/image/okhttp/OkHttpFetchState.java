/*
 * Per-fetch state for the OkHttp fetcher. It holds a statistics object created with each state and
 * filled in during the fetch, and the response body that FetchCallback stores and
 * onFetchCompletion closes.
 */
package app.image.okhttp;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.velbeno.image.network.ImageHttpStatistics;

import okhttp3.ResponseBody;

public class OkHttpFetchState extends FetchState {
    public final ImageHttpStatistics statistics = new ImageHttpStatistics();
    public ResponseBody responseBody;

    public OkHttpFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        super(consumer, context);
    }
}
