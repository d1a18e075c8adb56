/*
 * Implements stag's array constructor by allocating a CDNUrl array, so the arrays built through it
 * accept only CDNUrl elements or null.
 */
package app.model3;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;

public class PhotoAlbumInfoArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {

    public PhotoAlbumInfoArrayFactory(PhotoAlbumInfo$TypeAdapter adapter) {
    }

    @Override
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
