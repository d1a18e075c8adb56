// Stand-in for the maker's attribution SDK (com.adjust.sdk, not served here): logs the tracked events instead of sending them.
package com.adjust.sdk;

import android.util.Log;

/**
 * Tracks events; here each one is written to the log, as no attribution backend is reached.
 */
public final class Adjust {

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null && event.eventToken != null && !event.eventToken.isEmpty()) {
            Log.i("Adjust", "trackEvent " + event.eventToken);
        }
    }
}
