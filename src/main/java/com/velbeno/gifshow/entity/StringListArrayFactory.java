package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Makes the string arrays QPhotoEntity$Atlas$TypeAdapter reads and writes.
 */
public class StringListArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<String> {
    public StringListArrayFactory(QPhotoEntity$Atlas$TypeAdapter adapter) {
    }

    @Override
    public String[] construct(int size) {
        return new String[size];
    }
}
