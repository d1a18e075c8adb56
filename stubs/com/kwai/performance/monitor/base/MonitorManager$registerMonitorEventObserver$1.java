// Stand-in for the maker's performance monitor library (com.kwai.performance.monitor), which no registry serves.
package com.kwai.performance.monitor.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the process lifecycle events to the monitors; keeps the events seen.
 */
public final class MonitorManager$registerMonitorEventObserver$1 implements LifecycleEventObserver {
    public static final List<Lifecycle.Event> events = new CopyOnWriteArrayList<>();

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        events.add(event);
    }
}
