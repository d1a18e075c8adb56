package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.User$TypeAdapter;

public class UserArrayAdapterU implements KnownTypeAdapters.g_2 {
    public UserArrayAdapterU(User$TypeAdapter user$TypeAdapter) {
    }

    /**
     * Makes CDNUrl[i] with every slot null; zero gives an empty array.
     */
    @Override // com.vimeo.stag.KnownTypeAdapters.g_2
    public Object[] a(int i) {
        return new CDNUrl[i];
    }
}
