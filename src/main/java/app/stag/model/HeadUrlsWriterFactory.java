/*
 * Returns a newly allocated CDNUrl array of length i, which can be cast back from Object[]. Zero
 * yields an empty array and a negative length throws.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class HeadUrlsWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public HeadUrlsWriterFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
