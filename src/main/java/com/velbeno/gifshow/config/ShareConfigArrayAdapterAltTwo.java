package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Elements of the returned String array start as null until the caller fills them.
 */
public class ShareConfigArrayAdapterAltTwo implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public ShareConfigArrayAdapterAltTwo(ColdStartShareConfig$ShareConfig$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
