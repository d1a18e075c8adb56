package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays UserAvatar$TypeAdapter reads and writes.
 */
public class UserAvatarCdnUrlWriterFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public UserAvatarCdnUrlWriterFactory(UserAvatar$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
