package com.velbeno.gifshow.entity;

import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * Makes the CDN url arrays UserAvatar$TypeAdapter reads and writes.
 */
public class UserAvatarCdnUrlReaderFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public UserAvatarCdnUrlReaderFactory(UserAvatar$TypeAdapter adapter) {
    }

    @Override
    public CDNUrl[] construct(int size) {
        return new CDNUrl[size];
    }
}
