package com.velbeno.gifshow.model;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the CDN url arrays MagicEmoji$MagicFace$TypeAdapter reads and writes (resource urls, written).
 */
public class ResourceUrlsWriteFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public ResourceUrlsWriteFactory(MagicEmoji$MagicFace$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
