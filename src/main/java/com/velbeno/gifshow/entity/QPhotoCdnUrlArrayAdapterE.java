/*
 * Creates typed CDNUrl arrays for stag's QPhotoEntity array reading; the adapter passed to the
 * constructor is ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class QPhotoCdnUrlArrayAdapterE implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public QPhotoCdnUrlArrayAdapterE(QPhotoEntity$TypeAdapter qPhotoEntity$TypeAdapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Negative sizes throw NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
