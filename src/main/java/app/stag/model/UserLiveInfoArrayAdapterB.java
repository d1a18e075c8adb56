/*
 * Allocates CDNUrl arrays for Stag's array reading, so the result has runtime type CDNUrl[] though
 * it is declared as Object[].
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class UserLiveInfoArrayAdapterB implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserLiveInfoArrayAdapterB(TypeAdapter userLiveInfo$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        // An i of zero yields an empty array.
        return new CDNUrl[i];
    }
}
