package app.syvetia;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an {@link ImageRequest} from the image's urls (its copies, in the order to try) and the
 * pipeline options set on {@link #builder}; the request asks for the first url.
 */
public class ImageRequestBuilder {
    public final List<Uri> uris = new ArrayList<>();
    public final com.facebook.imagepipeline.request.ImageRequestBuilder builder =
            com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.EMPTY);

    public ImageRequestBuilder setUrls(List<String> urls) {
        uris.clear();
        for (String url : urls) {
            uris.add(Uri.parse(url));
        }
        return this;
    }

    public ImageRequest build() {
        builder.setSource(uris.isEmpty() ? Uri.EMPTY : uris.get(0));
        return new ImageRequest(builder, "");
    }
}
