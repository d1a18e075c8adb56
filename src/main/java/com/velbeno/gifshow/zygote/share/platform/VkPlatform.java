/*
 * Describes VK as a third-party share target with a fixed display name, package name, platform id
 * and key. Whether it is installed is left to the base class's checkAvailable, given this class
 * and a VkAvailability built around this platform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import shareapi.SharePlatformCapability;
import shareapi.SharePlatformExtension;

/**
 * VK share target, offered when the VK app is installed, per VkAvailability.
 */
public class VkPlatform extends BaseSharePlatform implements SharePlatformCapability, SharePlatformExtension {
    public VkPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    @Override
    public boolean isInstalled() {
        // A new VkAvailability is built on every call and passed to checkAvailable together with
        // this class.
        return checkAvailable(VkPlatform.class, new VkAvailability(this));
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The name is a fixed string; the resources passed in are not read.
        return "VK";
    }

    @Override
    public String getPackageName() {
        return "com.vkontakte.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_vk;
    }

    @Override
    public String getKey() {
        return "vk";
    }
}
