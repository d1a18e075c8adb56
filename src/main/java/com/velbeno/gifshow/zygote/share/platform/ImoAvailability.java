/*
 * Reports the imo share platform available when the imo app package is installed; the platform
 * reference is only checked for null.
 */
package com.velbeno.gifshow.zygote.share.platform;

import java.util.Objects;

import com.velbeno.utility.ProcessStats;

public final class ImoAvailability implements BaseSharePlatform.Availability {
    public final ImoPlatform platform;

    @Override
    public final boolean isAvailable() {
        Objects.requireNonNull(this.platform);
        return ProcessStats.isAppInstalled("com.imo.android.imoim");
    }

    public ImoAvailability(ImoPlatform imoPlatform) {
        this.platform = imoPlatform;
    }
}
