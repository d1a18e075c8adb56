/*
 * Supplies the CDNUrl arrays that Stag's known-type adapters need when reading a CDNUrl array; the
 * adapter passed to the constructor is not kept.
 */
package app.search.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.searchmodel.SearchBanner$TypeAdapter;

public class CdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CdnUrlArrayFactory(SearchBanner$TypeAdapter typeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        // For size 3 this returns a CDNUrl[3] whose slots all start as null.
        return new CDNUrl[size];
    }
}
