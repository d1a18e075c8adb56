package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN info arrays QPhotoEntity$Atlas$TypeAdapter reads and writes.
 */
public class CdnListArrayReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<QPhotoEntity.CDNInfo> {
    public CdnListArrayReaderFactory(QPhotoEntity$Atlas$TypeAdapter adapter) {
    }

    @Override
    public QPhotoEntity.CDNInfo[] construct(int size) {
        return new QPhotoEntity.CDNInfo[size];
    }
}
