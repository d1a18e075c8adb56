/*
 * Allocates CDNUrl arrays for stag's array reading: construct(3) returns a CDNUrl[3] of nulls, and
 * a negative size throws.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.LocalRecommend$TypeAdapter;

public class CdnUrlArrayReadFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public CdnUrlArrayReadFactory(LocalRecommend$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
