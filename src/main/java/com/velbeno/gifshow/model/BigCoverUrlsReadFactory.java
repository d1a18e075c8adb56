package com.velbeno.gifshow.model;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays MagicEmoji$MagicFace$TypeAdapter reads and writes (big cover urls, read).
 */
public class BigCoverUrlsReadFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public BigCoverUrlsReadFactory(MagicEmoji$MagicFace$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
