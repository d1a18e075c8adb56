/*
 * Lets stag's known type adapters allocate a CDNUrl array of a given length while reading an array
 * of CDNUrl values.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.LocalRecommend$TypeAdapter;

public class CdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public CdnUrlArrayFactory(LocalRecommend$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
