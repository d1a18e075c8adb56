/*
 * Runs one of two deferred actions chosen by kind, with its two inputs held untyped in first and
 * second. Kind 0 tells the DRM listener in second that its keys were removed, using the window
 * index and media period id of the dispatcher in first. Kind 1 installs the Provider from second
 * into the ScopedProvider from first and clears that scope's holder while holding the scope's
 * lock.
 */
package app.drm;


import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Objects;

import app.provider.Provider;
import app.util3.NullProvider;
import app.util3.ScopedProvider;

public final class ComboRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    @Override// from Runnable
    public final void run()
    {
        // Any kind other than 0 or 1 matches no case, so run() does nothing.
        switch (kind) {
            case 0: {
                DrmSessionEventListener.EventDispatcher evt = (DrmSessionEventListener.EventDispatcher)first;

                ((DrmSessionEventListener)second).onDrmKeysRemoved(evt.windowIndex, evt.mediaPeriodId);
                break;
            }
            case 1: {
                ScopedProvider provider = (ScopedProvider)first;

                Provider value = (Provider)second;

                // A second provide is refused as soon as the scope holds anything other than
                // NullProvider.INSTANCE.
                if (provider.provider != NullProvider.INSTANCE)
                    throw new IllegalStateException("provide() can be called only once.");

                Object holderObj;

                synchronized (provider)
                {
                    holderObj = provider.holder;
                    provider.holder = null;
                    provider.provider = value;
                }

                // The new provider is already stored when this check runs, so a null holder throws
                // NullPointerException after the swap.
                Objects.requireNonNull(holderObj);

                break;
            }
        }
    }

    public ComboRunnable (Object first, Object second, int kind) {
        super();

        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
