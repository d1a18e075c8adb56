/*
 * Returns a null-filled CDNUrl array of the requested size for Stag; the Music adapter argument is
 * ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class MusicCdnUrlArrayCreator implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public MusicCdnUrlArrayCreator(Music$TypeAdapter adapter) {
    }

    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
