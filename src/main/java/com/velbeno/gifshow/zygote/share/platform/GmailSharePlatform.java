/*
 * Describes the Gmail share target on top of DefaultSharePlatform, with package
 * com.google.android.gm, key gmail and its own icon resource.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

import app.device.DeviceInfo2;

public final class GmailSharePlatform extends DefaultSharePlatform {

    public GmailSharePlatform() {
    }

    public GmailSharePlatform(KwaiActivity kwaiactivity) {
        super(kwaiactivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The name is read through the application context, not the Resources argument, which may
        // therefore be null.
        return DeviceInfo2.getApplication().getString(R.string.e5u);
    }

    public int getIconResId() {
        return R.drawable.un;
    }

    @Override
    public String getPackageName() {
        return "com.google.android.gm";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_gmail;
    }

    @Override
    public String getKey() {
        return "gmail";
    }
}
