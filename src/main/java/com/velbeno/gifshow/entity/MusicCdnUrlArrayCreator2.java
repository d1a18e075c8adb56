/*
 * Array constructor for Stag that returns a CDNUrl array of the requested length with every slot
 * null; the Music adapter passed in is not kept.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class MusicCdnUrlArrayCreator2 implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public MusicCdnUrlArrayCreator2(Music$TypeAdapter adapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
