/*
 * construct(i) returns a new CDNUrl[i] for Stag, typed Object[] but castable back. Its elements
 * are null until assigned.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterT implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterT(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
