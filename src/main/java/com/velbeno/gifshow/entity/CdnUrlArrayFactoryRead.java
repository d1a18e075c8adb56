/*
 * Array constructor for Stag that returns a CDNUrl array of the requested length with every slot
 * null, typed as Object[]; the adapter argument is not kept.
 */
package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class CdnUrlArrayFactoryRead implements KnownTypeAdapters.PrimitiveArrayConstructor {
    public CdnUrlArrayFactoryRead(UserSimpleInfo$TypeAdapter adapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.PrimitiveArrayConstructor
    public Object[] construct(int size) {
        return new CDNUrl[size];
    }
}
