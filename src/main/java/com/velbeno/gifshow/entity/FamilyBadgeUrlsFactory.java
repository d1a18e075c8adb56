package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays FamilyInfo$TypeAdapter reads and writes.
 */
public class FamilyBadgeUrlsFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public FamilyBadgeUrlsFactory(FamilyInfo$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
