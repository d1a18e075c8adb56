/*
 * Answers the availability check by asking ProcessStats whether package com.facebook.katana is
 * installed, independent of the platform passed to the constructor.
 */
package com.velbeno.gifshow.zygote.share.platform;

import com.velbeno.utility.ProcessStats;

public final class FacebookAvailabilityChecker implements BaseSharePlatform.Availability {

    public final FacebookStorySharePlatform platform;

    @Override
    public final boolean isAvailable() {
        return ProcessStats.isPackageInstalled("com.facebook.katana");
    }

    public FacebookAvailabilityChecker(FacebookStorySharePlatform facebookstoryshareplatform) {
        platform = facebookstoryshareplatform;
    }
}
