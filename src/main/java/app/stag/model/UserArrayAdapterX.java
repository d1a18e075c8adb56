/*
 * Allocates a fresh CDNUrl[i] per call for Stag. The instance holds no state, and a negative i
 * raises NegativeArraySizeException.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterX implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterX(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
