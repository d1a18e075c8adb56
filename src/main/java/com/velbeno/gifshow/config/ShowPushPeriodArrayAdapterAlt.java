package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * A negative size throws NegativeArraySizeException; zero yields an empty String array.
 */
public class ShowPushPeriodArrayAdapterAlt implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public ShowPushPeriodArrayAdapterAlt(ColdStartPushConfig$ShowPushPeriod$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
