package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays FamilyInfo$TypeAdapter reads and writes.
 */
public class SessionPageInfo implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public SessionPageInfo(FamilyInfo$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
