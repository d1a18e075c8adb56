/*
 * Creates CDNUrl arrays on demand through Stag's PrimitiveArrayConstructor hook, keeping no state
 * between calls.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class MakeupPartCdnUrlArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public MakeupPartCdnUrlArrayAdapter(TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // The array's runtime type is CDNUrl[], so callers may cast it back; storing any other
        // type throws ArrayStoreException.
        return new CDNUrl[size];
    }
}
