package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays QPhotoEntity$TypeAdapter reads and writes.
 */
public class CoverFirstFrameUrlsFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public CoverFirstFrameUrlsFactory(QPhotoEntity$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
