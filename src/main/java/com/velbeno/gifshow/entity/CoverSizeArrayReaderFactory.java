/*
 * Builds AtlasCoverSize arrays of a requested length and holds no state.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the cover size arrays QPhotoEntity$Atlas$TypeAdapter reads and writes.
 */
public class CoverSizeArrayReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<QPhotoEntity.AtlasCoverSize> {
    /**
     * The adapter argument is neither kept nor used.
     */
    public CoverSizeArrayReaderFactory(QPhotoEntity$Atlas$TypeAdapter adapter) {
    }

    @Override
    public QPhotoEntity.AtlasCoverSize[] construct(int size) {
        return new QPhotoEntity.AtlasCoverSize[size];
    }
}
