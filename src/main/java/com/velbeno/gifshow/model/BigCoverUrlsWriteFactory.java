package com.velbeno.gifshow.model;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays MagicEmoji$MagicFace$TypeAdapter reads and writes (big cover urls, written).
 */
public class BigCoverUrlsWriteFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public BigCoverUrlsWriteFactory(MagicEmoji$MagicFace$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
