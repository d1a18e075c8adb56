/*
 * Share platform for the app in the com.facebook.lite package, using the inherited intent-based
 * sharing as a third-party channel. Every intent it sends is started in a new task, and its
 * installed check goes through the base class's two-minute per-class cache.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public class FacebookLitePlatform extends DefaultSharePlatform {
    public FacebookLitePlatform(KwaiActivity context) {
        super(context);
    }

    @Override
    public BaseSharePlatform.ShareChannelType getChannelType() {
        return BaseSharePlatform.ShareChannelType.THIRD_PARTY;
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_facebook_lite;
    }

    @Override
    public String getKey() {
        return "FACEBOOK_LITE";
    }

    @Override
    public String getDisplayName(Resources res) {
        return "Facebook Lite";
    }

    @Override
    public void applyIntentFlags(Intent intent) {
        // Called by every base share path before launch, so each share intent for this platform
        // starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public String getPackageName() {
        return "com.facebook.lite";
    }

    @Override
    public boolean isInstalled() {
        // The cache is keyed by this class, so all instances share one cached result.
        return checkAvailable(FacebookLitePlatform.class, new PlatformAvailabilityCheck(this, 0));
    }
}
