/*
 * Creates CDNUrl arrays of the requested length for Stag. Each call allocates a fresh array, so no
 * two callers share one.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterU implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterU(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
