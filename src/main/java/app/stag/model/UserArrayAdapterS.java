/*
 * Stateless CDNUrl array maker for Stag. Every call yields a distinct null-filled array, and a
 * negative length throws NegativeArraySizeException.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterS implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterS(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
