/*
 * Supplies a CDNUrl array of the length asked for, so the Stag array adapter gets a typed CDNUrl[]
 * rather than an Object[].
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays QPhotoEntity$LiveRecommendReason$TypeAdapter reads and writes.
 */
public class IconUrlWriteArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    /**
     * The adapter argument is neither kept nor used.
     */
    public IconUrlWriteArrayFactory(QPhotoEntity$LiveRecommendReason$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        // Every slot starts null; size 0 gives an empty array, and a negative size throws
        // NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
