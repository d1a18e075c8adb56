package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.gifshow.activity.KwaiActivity;

/**
 * Base for a target that is any app taking a SEND intent, picked from the system's list: it is
 * always there, and shares by intent like the whitelisted platforms.
 */
public abstract class IntentSharePlatform extends BaseSharePlatform {
    public IntentSharePlatform(KwaiActivity activity) {
        super(activity);
    }

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        return true;
    }

    @Override
    public boolean isWhitelisted() {
        return true;
    }
}
