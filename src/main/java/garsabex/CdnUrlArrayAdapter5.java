/*
 * Supplies stag with a fresh CDNUrl array of length n. The constructor drops its adapter argument,
 * and a negative n throws NegativeArraySizeException.
 */
package garsabex;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.product.HomeMagic$TypeAdapter;

public class CdnUrlArrayAdapter5
implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public CdnUrlArrayAdapter5(HomeMagic$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int n) {
        return new CDNUrl[n];
    }
}
