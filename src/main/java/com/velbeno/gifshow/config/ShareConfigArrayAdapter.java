package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Returned arrays are String[]; storing a non-String element throws ArrayStoreException.
 */
public class ShareConfigArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public ShareConfigArrayAdapter(ColdStartShareConfig$ShareConfig$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
