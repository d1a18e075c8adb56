/*
 * Per-request fetch state that adds its own statistics object and a slot for the response body;
 * FetchCallback sets the body on success, and the fetcher's e closes it and clears it.
 */
package app.image.okhttp;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.h_2;
import com.facebook.imagepipeline.producers.s0_2;
import com.facebook.imagepipeline.producers.u;
import com.velbeno.image.network.ImageHttpStatistics;

import okhttp3.ResponseBody;

public class OkHttpFetchState extends u {
    public final ImageHttpStatistics statistics = new ImageHttpStatistics();
    public ResponseBody responseBody;

    public OkHttpFetchState(h_2<EncodedImage> consumer, s0_2 context) {
        super(consumer, context);
    }
}
