/*
 * Describes Viber as a third-party share target built on AbstractFunctionPlatform: a fixed display
 * name, key, package name and resource id, with the rest of the share behaviour inherited.
 * applyIntentFlags is its one change to outgoing share intents.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public class ViberPlatform extends AbstractFunctionPlatform {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    public ViberPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK is added without clearing flags already set.
     */
    @Override
    public void applyIntentFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The resources argument is unused, so the label does not follow the locale.
        return "Viber";
    }

    @Override
    public String getPackageName() {
        return "com.viber.voip";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_viber;
    }

    @Override
    public String getKey() {
        return "viber";
    }
}
