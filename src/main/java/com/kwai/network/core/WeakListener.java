/*
 * Marker listener that holds its target only through the given WeakReference; the holder argument
 * is not stored.
 */
package com.kwai.network.core;

import java.lang.ref.WeakReference;

public class WeakListener implements Listeners.MarkerTypeD {

    public final WeakReference listenerRef;

    public WeakListener(ListenerHolder listenerHolder, WeakReference weakReference) {
        this.listenerRef = weakReference;
    }
}
