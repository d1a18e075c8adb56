package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

/**
 * Messenger counts as available when its app is installed.
 */
public final class MessengerAvailability implements BaseSharePlatform.Availability {
    public static final MessengerAvailability INSTANCE = new MessengerAvailability();

    @Override
    public final boolean isAvailable() {
        return ProcessStats.isAppInstalled("com.facebook.orca");
    }
}
