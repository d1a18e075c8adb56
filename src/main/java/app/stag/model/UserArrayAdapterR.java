/*
 * Gives Stag new CDNUrl[i] arrays. The Object[] result is really CDNUrl[], so non-CDNUrl stores
 * throw ArrayStoreException.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterR implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterR(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
