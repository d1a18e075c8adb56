package app.syvetia;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * A pipeline image request that also carries the key the app caches the image under (empty: the
 * pipeline's own key from the url).
 */
public class ImageRequest extends com.facebook.imagepipeline.request.ImageRequest {
    public final String cacheKey;
    /** Whether the network fetch keeps the url as it is (no kimg rewrite). */
    public boolean disableKimg;

    public ImageRequest(ImageRequestBuilder builder, String cacheKey) {
        super(builder);
        this.cacheKey = cacheKey;
    }
}
