/*
 * Describes the imo share target: a third-party channel with a fixed display name, key, package
 * name and resource id. The install check goes through checkAvailable with an ImoAvailability
 * probe built around this instance. When a share intent is prepared, applyIntentFlags adds
 * FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;

public class ImoPlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        // The class literal is passed rather than getClass(), so a subclass would still be checked
        // under ImoPlatform.class.
        return checkAvailable(ImoPlatform.class, new ImoAvailability(this));
    }

    public ImoPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK is added to the existing flags, so flags set
     * earlier are kept.
     */
    @Override
    public void applyIntentFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The resources argument is unused, so the label is the same in every locale.
        return "imo";
    }

    @Override
    public String getPackageName() {
        return "com.imo.android.imoim";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_imo;
    }

    @Override
    public String getKey() {
        return "imo";
    }
}
