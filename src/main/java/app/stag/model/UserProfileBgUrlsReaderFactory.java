/*
 * Stag array constructor that creates new CDNUrl[i] arrays. The Object[] it returns is really
 * CDNUrl[], so only CDNUrl elements can be stored.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class UserProfileBgUrlsReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public UserProfileBgUrlsReaderFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
