/*
 * Allocates CDNUrl arrays for stag's known type adapters: each call returns a new array, and a
 * size of zero gives an empty one.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;

public class PhotoAlbumInfoCdnUrlArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public PhotoAlbumInfoCdnUrlArrayAdapter(PhotoAlbumInfo$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
