/*
 * Supplies Stag with a way to create typed CDNUrl arrays of a requested length when an array is
 * being deserialized.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class MakeupPartArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public MakeupPartArrayFactory(TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Every element starts as null, and a negative size throws NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
