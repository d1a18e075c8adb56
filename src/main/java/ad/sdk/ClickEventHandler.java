/*
 * Click hook that takes a playback listener and does nothing.
 */
package ad.sdk;

import com.kwai.network.core.PlaybackListener;

public final class ClickEventHandler {

    public static void handleClick(PlaybackListener listener) {
    }
}
