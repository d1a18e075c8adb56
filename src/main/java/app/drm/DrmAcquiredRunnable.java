/*
 * Runnable that reports one DRM session acquisition to one listener. It takes the window index and
 * media period id from the dispatcher and the state from mode.
 */
package app.drm;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmAcquiredRunnable implements Runnable {

    public final DrmSessionEventListener.EventDispatcher eventTime;
    public final DrmSessionEventListener listener;
    public final int mode;

    public DrmAcquiredRunnable (DrmSessionEventListener.EventDispatcher eventTime,
            DrmSessionEventListener listener, int mode) {
        super();

        this.eventTime = eventTime;
        this.listener = listener;
        this.mode = mode;
    }


    @Override // from Runnable
    public final void run ()
    {
        DrmSessionEventListener.EventDispatcher localEventTime = eventTime;
        DrmSessionEventListener localListener = listener;

        int localMode = mode;

        // Both overloads are called on every run, the two-argument one first, so a listener that
        // implements both gets two callbacks for each acquisition.
        localListener.onDrmSessionAcquired(localEventTime.windowIndex, localEventTime.mediaPeriodId);

        localListener.onDrmSessionAcquired(localEventTime.windowIndex,
                localEventTime.mediaPeriodId, localMode);
    }
}
