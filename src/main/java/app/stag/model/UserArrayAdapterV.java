/*
 * Stag array-constructor hook returning new CDNUrl[i]. A zero length gives an empty array and a
 * negative length throws.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterV implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterV(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
