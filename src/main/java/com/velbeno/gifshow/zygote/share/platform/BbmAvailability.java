/*
 * Availability check for the BBM share platform; it answers by asking ProcessStats whether the
 * com.bbm package is installed.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

public final class BbmAvailability implements BaseSharePlatform.Availability {

    public final BbmPlatform source;

    public BbmAvailability(BbmPlatform source) {
        this.source = source;
    }

    @Override
    public final boolean isAvailable() {
        return ProcessStats.isAppInstalled("com.bbm");
    }
}
