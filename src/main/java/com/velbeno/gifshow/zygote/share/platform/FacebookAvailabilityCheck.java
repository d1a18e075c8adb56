/*
 * Availability check that reports whether the package "com.facebook.katana" is installed; the held
 * platform is only null-checked and plays no part in the result.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

import java.util.Objects;

public final class FacebookAvailabilityCheck implements BaseSharePlatform.Availability {
    public final FacebookSharePlatform platform;

    public FacebookAvailabilityCheck(FacebookSharePlatform platform) {
        this.platform = platform;
    }

    @Override
    public final boolean isAvailable() {
        Objects.requireNonNull(this.platform);
        return ProcessStats.isPackageInstalled("com.facebook.katana");
    }
}
