/*
 * Lets Stag allocate CDNUrl arrays: construct(i) returns new CDNUrl[i], so the array's real
 * element type stays CDNUrl behind the Object[] return type.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class TargetHeadsReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public TargetHeadsReaderFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
