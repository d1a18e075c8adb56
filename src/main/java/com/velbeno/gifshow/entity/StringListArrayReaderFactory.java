/*
 * Supplies a String array of the requested length so the adapter gets a typed String[].
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the string arrays QPhotoEntity$Atlas$TypeAdapter reads and writes.
 */
public class StringListArrayReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<String> {
    /**
     * The adapter argument is not stored.
     */
    public StringListArrayReaderFactory(QPhotoEntity$Atlas$TypeAdapter adapter) {
    }

    @Override
    public String[] construct(int size) {
        // Slots start null; a negative size throws.
        return new String[size];
    }
}
