package com.velbeno.gifshow.config;

import com.vimeo.stag.KnownTypeAdapters;

/**
 * Returned arrays are String[], so only String elements can be stored in them.
 */
public class DownloadPendantShowConfigArrayAdapter implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public DownloadPendantShowConfigArrayAdapter(ColdStartShareConfig$ShareConfig$DownloadPendantShowConfig$TypeAdapter adapter) {}

    // Supplies String arrays of the requested size to stag's array adapter.
    @Override
    public Object[] construct(int size) {
        return new String[size];
    }
}
