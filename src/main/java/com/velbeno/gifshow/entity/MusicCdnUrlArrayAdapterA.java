/*
 * Builds CDNUrl arrays for stag's Music adapter when it reads an array; the constructor argument
 * is ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class MusicCdnUrlArrayAdapterA implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public MusicCdnUrlArrayAdapterA(Music$TypeAdapter music$TypeAdapter) {
    }

    @Override
    public Object[] construct(int size) {
        // Negative sizes throw NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
