/*
 * Gives Stag's array reading a way to allocate typed CDNUrl arrays of the length it requests.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.google.gson.TypeAdapter;

public class UserLiveInfoArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserLiveInfoArrayAdapter(TypeAdapter userLiveInfo$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        // Every slot starts null, and a negative i throws NegativeArraySizeException.
        return new CDNUrl[i];
    }
}
