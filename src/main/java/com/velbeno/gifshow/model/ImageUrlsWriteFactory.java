package com.velbeno.gifshow.model;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays MagicEmoji$MagicFace$TypeAdapter reads and writes (image urls, written).
 */
public class ImageUrlsWriteFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public ImageUrlsWriteFactory(MagicEmoji$MagicFace$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
