package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class InstagramVideoAvailability implements BaseSharePlatform.Availability {
    public final InstagramPlatform platform;

    @Override
    public final boolean isAvailable() {
        Objects.requireNonNull(this.platform);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.instagram.android");
        intent.setType("video/*");
        // platform.activity must be non-null here.
        if (this.platform.activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            return true;
        }
        return false;
    }

    public InstagramVideoAvailability(InstagramPlatform instagramPlatform) {
        this.platform = instagramPlatform;
    }
}
