/*
 * Allocates null-filled CDNUrl arrays for Stag, one new array per construct(i) call, and throws
 * NegativeArraySizeException when i is negative.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class UserProfileBgUrlsWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserProfileBgUrlsWriterFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
