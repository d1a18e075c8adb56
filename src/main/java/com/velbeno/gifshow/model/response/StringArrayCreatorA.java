/*
 * Supplies stag's PrimitiveArrayConstructor with a new String array of length i; the constructor
 * argument is not kept.
 */
package com.velbeno.gifshow.model.response;

import com.vimeo.stag.KnownTypeAdapters;

public class StringArrayCreatorA implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public StringArrayCreatorA(ColdStartConfigResponse$ShareConfig$TypeAdapter adapter) {}

    @Override
    public Object[] construct(int i) {
        return new String[i];
    }
}
