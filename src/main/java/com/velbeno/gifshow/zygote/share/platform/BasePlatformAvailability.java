/*
 * Decides availability for a function platform by asking whether the package that platform returns
 * from getPackageName is installed, so each subclass only names its package.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

public final class BasePlatformAvailability implements BaseSharePlatform.Availability {
    public final AbstractFunctionPlatform platform;

    @Override
    public final boolean isAvailable() {
        return ProcessStats.isAppInstalled(this.platform.getPackageName());
    }

    public BasePlatformAvailability(AbstractFunctionPlatform abstractFunctionPlatform) {
        this.platform = abstractFunctionPlatform;
    }
}
