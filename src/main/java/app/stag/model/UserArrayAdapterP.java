/*
 * Stag array constructor for CDNUrl: construct(i) returns a fresh CDNUrl[i] of nulls, castable
 * from Object[], and a negative i throws.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterP implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterP(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
