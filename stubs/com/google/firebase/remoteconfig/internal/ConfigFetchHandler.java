// Stand-in for Firebase Remote Config's fetch handler (firebase-config, not served here).
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.TimeUnit;

/**
 * Fetch defaults of the remote config client.
 */
public class ConfigFetchHandler {
    /** The default minimum interval between fetches: twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);
}
