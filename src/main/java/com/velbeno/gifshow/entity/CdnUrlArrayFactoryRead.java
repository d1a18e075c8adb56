package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Returns a typed CDNUrl[] with size null slots rather than an Object[].
 */
public class CdnUrlArrayFactoryRead implements KnownTypeAdapters.g_2 {
    public CdnUrlArrayFactoryRead(UserSimpleInfo$TypeAdapter adapter) {
    }

    @Override // com.vimeo.stag.KnownTypeAdapters.g_2
    public Object[] a(int size) {
        return new CDNUrl[size];
    }
}
