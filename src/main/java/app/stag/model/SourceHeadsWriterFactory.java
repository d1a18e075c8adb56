/*
 * Stateless CDNUrl array allocator for Stag. Each construct(i) returns a distinct array of length
 * i filled with nulls, and a zero length gives an empty array.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class SourceHeadsWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public SourceHeadsWriterFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
