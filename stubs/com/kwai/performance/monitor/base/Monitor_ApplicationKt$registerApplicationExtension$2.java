// Stand-in for the maker's performance monitor library (com.kwai.performance.monitor), which no registry serves.
package com.kwai.performance.monitor.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Follows the process lifecycle for the monitors: whether the app is in the foreground.
 */
public final class Monitor_ApplicationKt$registerApplicationExtension$2 implements LifecycleEventObserver {
    public static volatile boolean foreground;

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            foreground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            foreground = false;
        }
    }
}
