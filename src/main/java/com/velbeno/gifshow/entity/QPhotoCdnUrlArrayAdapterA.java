/*
 * Supplies typed CDNUrl arrays to stag's QPhotoEntity adapter when it reads an array; the
 * constructor argument is ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class QPhotoCdnUrlArrayAdapterA implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public QPhotoCdnUrlArrayAdapterA(QPhotoEntity$TypeAdapter qPhotoEntity$TypeAdapter) {
    }

    @Override
    public Object[] construct(int size) {
        // A negative size throws NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
