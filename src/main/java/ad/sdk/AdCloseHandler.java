/*
 * Close hook for ads; onClose takes the event and does nothing.
 */
package ad.sdk;

import com.kwai.network.core.AdCloseEvent;

public final class AdCloseHandler {

    public static void onClose(AdCloseEvent event) {
    }
}
