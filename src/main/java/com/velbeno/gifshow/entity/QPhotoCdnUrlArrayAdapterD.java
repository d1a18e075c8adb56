/*
 * Allocates CDNUrl arrays for stag's QPhotoEntity adapter when it reads arrays; the constructor
 * keeps no reference.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class QPhotoCdnUrlArrayAdapterD implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public QPhotoCdnUrlArrayAdapterD(QPhotoEntity$TypeAdapter qPhotoEntity$TypeAdapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Elements are null until filled.
        return new CDNUrl[size];
    }
}
