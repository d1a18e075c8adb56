/*
 * Builds a new CDNUrl array of the requested length for Stag. Its elements start null, zero gives
 * an empty array, and the instance keeps no state.
 */
package app.stag.model;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.stag.CommentsItem$TypeAdapter;

public class CommentAudioUrlsWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CommentAudioUrlsWriterFactory(CommentsItem$TypeAdapter commentsItem$TypeAdapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int i) {
        return new CDNUrl[i];
    }
}
