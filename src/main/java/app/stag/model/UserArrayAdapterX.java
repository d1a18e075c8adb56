package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterX implements KnownTypeAdapters.g_2 {
    public UserArrayAdapterX(User$TypeAdapter user$TypeAdapter) {
    }

    /**
     * Returns CDNUrl[i] with null slots; a negative i throws NegativeArraySizeException.
     */
    @Override // com.vimeo.stag.KnownTypeAdapters.g_2
    public Object[] a(int i) {
        return new CDNUrl[i];
    }
}
