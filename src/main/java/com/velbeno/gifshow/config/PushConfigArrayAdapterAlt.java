package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * A negative size throws NegativeArraySizeException; zero yields an empty String array.
 */
public class PushConfigArrayAdapterAlt implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public PushConfigArrayAdapterAlt(ColdStartPushConfig$PushConfig$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
