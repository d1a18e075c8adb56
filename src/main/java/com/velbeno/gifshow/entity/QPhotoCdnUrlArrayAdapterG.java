/*
 * Builds CDNUrl arrays for stag's QPhotoEntity array reading; the constructor stores nothing.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class QPhotoCdnUrlArrayAdapterG implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public QPhotoCdnUrlArrayAdapterG(QPhotoEntity$TypeAdapter qPhotoEntity$TypeAdapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Negative sizes throw NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
