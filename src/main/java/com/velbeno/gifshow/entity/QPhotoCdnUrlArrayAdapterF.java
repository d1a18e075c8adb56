/*
 * Provides CDNUrl arrays of any requested length to stag's QPhotoEntity adapter when it reads
 * arrays; the constructor argument is unused.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class QPhotoCdnUrlArrayAdapterF implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public QPhotoCdnUrlArrayAdapterF(QPhotoEntity$TypeAdapter qPhotoEntity$TypeAdapter) {

    }

    @Override
    public Object[] construct(int size) {
        // Elements start null for the caller.
        return new CDNUrl[size];
    }
}
