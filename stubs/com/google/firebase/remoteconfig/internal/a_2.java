// Stand-in for Firebase Remote Config's fetch handler (firebase-config, not served here).
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.TimeUnit;

/**
 * Fetch defaults of the remote config client.
 */
public class a_2 {
    /** The default minimum interval between fetches: twelve hours, in seconds. */
    public static final long d = TimeUnit.HOURS.toSeconds(12);
}
