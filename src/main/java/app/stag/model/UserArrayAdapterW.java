/*
 * Supplies Stag with null-filled CDNUrl arrays of length i. The runtime element type stays CDNUrl
 * behind the Object[] signature.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterW implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterW(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
