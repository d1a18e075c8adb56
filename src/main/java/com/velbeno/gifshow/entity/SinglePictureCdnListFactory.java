/*
 * Returns a null-filled QPhotoEntity.CDNInfo array of the requested size for Stag; the adapter
 * argument is ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

public class SinglePictureCdnListFactory implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public SinglePictureCdnListFactory(QPhotoEntity$SinglePicture$TypeAdapter adapter) {
    }

    public Object[] construct(int size) {
        return new QPhotoEntity.CDNInfo[size];
    }
}
