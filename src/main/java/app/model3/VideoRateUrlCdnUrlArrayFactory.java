/*
 * Gives Stag a constructor for CDNUrl arrays, so that a requested length becomes an array with the
 * correct element type.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class VideoRateUrlCdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public VideoRateUrlCdnUrlArrayFactory(TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Size zero gives an empty array; any other slots stay null until the caller fills them.
        return new CDNUrl[size];
    }
}
