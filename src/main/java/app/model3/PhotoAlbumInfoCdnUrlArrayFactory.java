/*
 * Hands stag a fresh CDNUrl array of the requested length on each call; the array's runtime type
 * is CDNUrl[] even though the return type is Object[].
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;

public class PhotoAlbumInfoCdnUrlArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public PhotoAlbumInfoCdnUrlArrayFactory(PhotoAlbumInfo$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
