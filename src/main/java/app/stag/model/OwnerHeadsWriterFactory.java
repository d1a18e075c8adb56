/*
 * Creates CDNUrl arrays on demand for Stag. construct(i) allocates exactly i null slots and throws
 * NegativeArraySizeException when i is below zero.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class OwnerHeadsWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public OwnerHeadsWriterFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
