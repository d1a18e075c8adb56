/*
 * Availability check for the Pinterest share platform; it answers by asking ProcessStats whether
 * the com.pinterest package is installed.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

public final class PinterestAvailability implements BaseSharePlatform.Availability {

    public final PinterestPlatform source;

    public PinterestAvailability(PinterestPlatform source) {
        this.source = source;
    }

    @Override
    public final boolean isAvailable() {
        return ProcessStats.isAppInstalled("com.pinterest");
    }
}
