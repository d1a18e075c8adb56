package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Returned arrays are String[], so storing a non-String element throws ArrayStoreException.
 */
public class ShareConfigArrayAdapterAltThree implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public ShareConfigArrayAdapterAltThree(ColdStartShareConfig$ShareConfig$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
