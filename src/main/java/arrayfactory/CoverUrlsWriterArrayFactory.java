package arrayfactory;

import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.PhotoAlbumInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays PhotoAlbumInfo$TypeAdapter reads and writes (cover urls, written).
 */
public class CoverUrlsWriterArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public CoverUrlsWriterArrayFactory(PhotoAlbumInfo$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
