package arrayfactory;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays PhotoAlbumInfo$TypeAdapter reads and writes (album cover, read).
 */
public class CoverReaderArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public CoverReaderArrayFactory(PhotoAlbumInfo$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
