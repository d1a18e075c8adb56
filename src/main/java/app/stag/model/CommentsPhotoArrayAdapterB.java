/*
 * Allocates a null-filled CDNUrl array of length i on each call, so results are never shared
 * between calls. The object holds no fields.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsPhoto$TypeAdapter;

public class CommentsPhotoArrayAdapterB implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CommentsPhotoArrayAdapterB(CommentsPhoto$TypeAdapter commentsPhoto$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
