/*
 * Lets Stag build CDNUrl arrays: construct(i) gives i null slots, castable from Object[] back to
 * CDNUrl[].
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterY implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserArrayAdapterY(User$TypeAdapter user$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
