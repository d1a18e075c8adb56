/*
 * Decides whether Twitter Lite is offered from two install checks: true only when the lite package
 * is installed and the full package is not.
 */
package com.velbeno.gifshow.zygote.share.platform;

import java.util.Objects;

import com.velbeno.utility.ProcessStats;

public final class TwitterLiteAvailability implements BaseSharePlatform.Availability {
    public final TwitterLitePlatform platform;

    @Override
    public final boolean isAvailable() {
        Objects.requireNonNull(this.platform);
        // Only offered when the full Twitter app is absent
        if (ProcessStats.isAppInstalled("com.twitter.android") || !ProcessStats.isAppInstalled("com.twitter.android.lite")) {
            return false;
        }
        return true;
    }

    public TwitterLiteAvailability(TwitterLitePlatform twitterLitePlatform) {
        this.platform = twitterLitePlatform;
    }
}
