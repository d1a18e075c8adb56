/*
 * Report hook for ad events; report takes the event and does nothing.
 */
package ad.sdk;

import com.kwai.network.core.AdEvent;

public final class AdEventReporter {

    public static void report(AdEvent adEvent) {
    }
}
