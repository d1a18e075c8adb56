/*
 * Describes Snapchat as a share target with its name, key, package, platform id and a secondary
 * drawable id; sending is inherited from DefaultSharePlatform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;

public final class SnapchatPlatform extends DefaultSharePlatform {
    /**
     * Builds the platform without an activity, through DefaultSharePlatform's no-argument
     * constructor.
     */
    public SnapchatPlatform() {
    }

    public SnapchatPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    /**
     * Adds no step of its own: a direct share runs exactly the inherited share path.
     */
    public void shareDirectly(ShareModel shareModel, ShareListener shareListener) {
        share(shareModel, shareListener);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Snapchat";
    }

    @Override
    public int getSecondaryId() {
        return R.drawable.ic_share_snapchat;
    }

    @Override
    public String getPackageName() {
        return "com.snapchat.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_snapchat;
    }

    @Override
    public String getKey() {
        return "SNAPCHAT";
    }
}
