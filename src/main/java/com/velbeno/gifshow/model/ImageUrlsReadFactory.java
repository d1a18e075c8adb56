package com.velbeno.gifshow.model;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays MagicEmoji$MagicFace$TypeAdapter reads and writes (image urls, read).
 */
public class ImageUrlsReadFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public ImageUrlsReadFactory(MagicEmoji$MagicFace$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
