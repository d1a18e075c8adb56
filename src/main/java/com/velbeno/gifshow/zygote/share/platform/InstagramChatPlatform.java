/*
 * Adds an Instagram chat entry on top of InstagramPlatform, reusing its sharing and text logic and
 * changing only the name, key, resource id and install test. The install test needs both checks to
 * pass: the parent's video-send check, and then a plain-text send handler in the Instagram
 * package, found through the package manager of the host's current activity.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import app.device.DeviceInfo2;

public final class InstagramChatPlatform extends InstagramPlatform {
    @Override
    public boolean isInstalled() {
        if (super.isInstalled()) {
            Activity currentActivity = DeviceInfo2.getHostInterface().getCurrentActivity();
            // With no current activity there is no package manager to ask, so the entry reports
            // itself as not installed.
            if (currentActivity == null) {
                return false;
            }
            // Instagram must accept plain text shares for the chat entry
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.instagram.android");
            intent.setType("text/plain");
            if (!currentActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public InstagramChatPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "Instagram Chat";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_instagram_chat;
    }

    @Override
    public String getKey() {
        return "INSTAGRAM_CHAT";
    }
}
