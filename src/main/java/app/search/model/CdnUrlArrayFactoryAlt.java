/*
 * Builds CDNUrl arrays on request for Stag's known-type adapters; its constructor ignores the
 * adapter it receives.
 */
package app.search.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.searchmodel.SearchBanner$TypeAdapter;

public class CdnUrlArrayFactoryAlt implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CdnUrlArrayFactoryAlt(SearchBanner$TypeAdapter typeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        // A size of 0 gives an empty CDNUrl array, not null.
        return new CDNUrl[size];
    }
}
