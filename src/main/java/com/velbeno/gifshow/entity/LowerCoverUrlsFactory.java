package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays QPhotoLowerCover$TypeAdapter reads and writes.
 */
public class LowerCoverUrlsFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public LowerCoverUrlsFactory(QPhotoLowerCover$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
