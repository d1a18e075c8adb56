/*
 * Allocates a CDNUrl array of length i for Stag on each call. Slots start null and zero returns an
 * empty array.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterQ implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterQ(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
