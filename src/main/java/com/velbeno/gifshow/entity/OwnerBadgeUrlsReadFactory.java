package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays FamilyInfo$TypeAdapter reads and writes.
 */
public class OwnerBadgeUrlsReadFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public OwnerBadgeUrlsReadFactory(FamilyInfo$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
