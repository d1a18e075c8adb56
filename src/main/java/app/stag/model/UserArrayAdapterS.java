package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterS implements KnownTypeAdapters.g_2 {
    public UserArrayAdapterS(User$TypeAdapter user$TypeAdapter) {
    }

    /**
     * Allocates CDNUrl[i] with null slots; the adapter argument is ignored.
     */
    @Override // com.vimeo.stag.KnownTypeAdapters.g_2
    public Object[] a(int i) {
        return new CDNUrl[i];
    }
}
