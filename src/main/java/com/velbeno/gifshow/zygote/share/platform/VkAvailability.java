/*
 * Reports availability for the VK platform by whether the com.vkontakte.android package is
 * installed; the platform is only checked for null.
 */
package com.velbeno.gifshow.zygote.share.platform;

import java.util.Objects;

import com.velbeno.utility.ProcessStats;

public final class VkAvailability implements BaseSharePlatform.Availability {
    public final VkPlatform platform;

    @Override
    public final boolean isAvailable() {
        Objects.requireNonNull(this.platform);
        return ProcessStats.isAppInstalled("com.vkontakte.android");
    }

    public VkAvailability(VkPlatform vkPlatform) {
        this.platform = vkPlatform;
    }
}
