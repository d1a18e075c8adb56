/*
 * Returns a null-filled CDNUrl array of the requested size for Stag; the adapter passed to the
 * constructor is ignored.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class CdnUrlArrayFactoryWrite implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CdnUrlArrayFactoryWrite(UserSimpleInfo$TypeAdapter adapter) {
    }

    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
