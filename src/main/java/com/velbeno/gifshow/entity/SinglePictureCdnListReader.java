/*
 * Array constructor for Stag that returns a QPhotoEntity.CDNInfo array of the requested length
 * with every slot null; the adapter passed in is not kept.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

public class SinglePictureCdnListReader implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public SinglePictureCdnListReader(QPhotoEntity$SinglePicture$TypeAdapter adapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        return new QPhotoEntity.CDNInfo[size];
    }
}
