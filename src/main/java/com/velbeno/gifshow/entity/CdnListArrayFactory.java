package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN info arrays QPhotoEntity$Atlas$TypeAdapter reads and writes.
 */
public class CdnListArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<QPhotoEntity.CDNInfo> {
    public CdnListArrayFactory(QPhotoEntity$Atlas$TypeAdapter adapter) {
    }

    @Override
    public QPhotoEntity.CDNInfo[] construct(int size) {
        return new QPhotoEntity.CDNInfo[size];
    }
}
