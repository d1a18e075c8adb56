/*
 * Builds CDNUrl arrays of a requested length and holds no state.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays QPhotoEntity$LiveRecommendReason$TypeAdapter reads and writes.
 */
public class IconUrlExReadArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    /**
     * The adapter argument is neither kept nor used.
     */
    public IconUrlExReadArrayFactory(QPhotoEntity$LiveRecommendReason$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
