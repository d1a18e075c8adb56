package requests;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Holds one image request's pipeline builder while its options are set.
 */
public class RequestBuilderHolder {
    public ImageRequestBuilder builder;
}
