/*
 * Builds CDNUrl arrays sized by the count the caller passes in, returning a new array on each
 * construct call.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class MakeupPartCdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public MakeupPartCdnUrlArrayFactory(TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // For example, construct(3) returns a three-slot CDNUrl array with null in every slot.
        return new CDNUrl[size];
    }
}
