/*
 * Base for share platforms reported under the FUNCTION channel, where availability just means the
 * app named by the subclass's getPackageName is installed.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.gifshow.activity.KwaiActivity;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;

public abstract class AbstractFunctionPlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.FUNCTION;
    }

    @Override
    public boolean isInstalled() {
        // getClass() passes the concrete subclass, such as KakaoTalkPlatform or ViberPlatform, as
        // the key for checkAvailable, not this base class.
        return checkAvailable(getClass(), new BasePlatformAvailability(this));
    }

    public AbstractFunctionPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }
}
