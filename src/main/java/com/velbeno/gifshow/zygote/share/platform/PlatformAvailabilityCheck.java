/*
 * Availability check whose result depends on kind. Kind 0 treats the owner as a
 * FacebookLitePlatform and is true only when a new FacebookSharePlatform reports not installed and
 * the Lite package is present. Any other kind checks the owner's own package name as an
 * InstalledAppPlatform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

public final class PlatformAvailabilityCheck implements BaseSharePlatform.Availability {
    public final Object owner;
    public final int kind;

    public PlatformAvailabilityCheck(BaseSharePlatform owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final boolean isAvailable() {
        switch (this.kind) {
            case 0:
                FacebookLitePlatform lite = (FacebookLitePlatform) this.owner;
                return !new FacebookSharePlatform(lite.activity).isInstalled() && ProcessStats.isPackageInstalled("com.facebook.lite");
            default:
                InstalledAppPlatform installed = (InstalledAppPlatform) this.owner;
                int i = InstalledAppPlatform.DEFAULT_TYPE;
                return ProcessStats.isPackageInstalled(installed.getPackageName());
        }
    }
}
