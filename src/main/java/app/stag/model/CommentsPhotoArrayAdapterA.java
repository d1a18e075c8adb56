/*
 * A Stag array-constructor hook that returns new CDNUrl[i]. The runtime type is CDNUrl[] despite
 * the Object[] signature, and a negative length raises NegativeArraySizeException.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsPhoto$TypeAdapter;

public class CommentsPhotoArrayAdapterA implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CommentsPhotoArrayAdapterA(CommentsPhoto$TypeAdapter commentsPhoto$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
