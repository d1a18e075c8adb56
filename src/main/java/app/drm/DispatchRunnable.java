/*
 * Runs one of two deferred calls chosen by kind, with both inputs held untyped in first and
 * second. Kind 0 tells the DRM listener in second that keys were loaded, passing the window index
 * and media period id from the dispatcher in first. Every other kind passes first and second to
 * the static invokeLoadSubpackage.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.kwai.frog.game.ztminigame.bridgeImpl.ZtGameSubpackageSupportBridgeInterceptor;
import com.kwai.frog.game.ztminigame.data.CMDRequest;

public final class DispatchRunnable implements Runnable {

    public final Object first;
    public final Object second;
    public final int kind;

    @Override// from Runnable
    public final void run()
    {
        switch (kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher evt = (DrmSessionEventListener.EventDispatcher)first;
                ((DrmSessionEventListener)second).onDrmKeysLoaded(evt.windowIndex, evt.mediaPeriodId);
                break;
            }

            // A ClassCastException is thrown here if first is not the interceptor or second is not
            // a CMDRequest.
            default: {
                ZtGameSubpackageSupportBridgeInterceptor.invokeLoadSubpackage((ZtGameSubpackageSupportBridgeInterceptor)first, (CMDRequest)second);
                break;
            }
        }
    }

    public DispatchRunnable (Object first, Object second, int kind) {
        super();

        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
