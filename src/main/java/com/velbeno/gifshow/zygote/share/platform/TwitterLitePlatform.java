/*
 * Describes Twitter Lite as a third-party share target with its package, key and id. Its
 * availability test comes from TwitterLiteAvailability, which fails whenever the full Twitter app
 * is installed.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;

public class TwitterLitePlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        // The class literal, not the runtime class, is the key passed with the test.
        return checkAvailable(TwitterLitePlatform.class, new TwitterLiteAvailability(this));
    }

    public TwitterLitePlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Twitter Lite";
    }

    @Override
    public String getPackageName() {
        return "com.twitter.android.lite";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_twitter_lite;
    }

    @Override
    public String getKey() {
        return "twitter_lite";
    }
}
