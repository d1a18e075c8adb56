/*
 * Combines several FPS monitors behind one listener and fans calls out to them in list order.
 * Start, stop and frame-metrics calls reach each monitor. Boolean queries are combined as
 * all-agree for scene checks and any-agrees for isEnabled, and active scenes come from the first
 * enabled monitor. The monitor list is a public mutable field read on every call.
 */
package app.fps2;

import android.view.Window;

import com.kwai.performance.fluency.fps.monitor.event.FpsEvent;

import java.util.List;

import app.fps.FpsMonitorListener;

import kotlin.collections.EmptyList;

import perf.ProtoParseException;

import app.connection.Intrinsics;

/**
 * <p><b>Responsibility:</b> composite FPS monitor fanout.</p>
 * <p>Forwards every call to all monitors; {@link #filterEvent} drops the event
 * when a {@link ProtoParseException} monitor returns null.</p>
 */
public final class CompositeFpsMonitor implements FpsMonitorListener {

    /**
     * Replacing or changing this list takes effect on the next call, since nothing is copied.
     */
    public List<FpsMonitorListener> monitors;

    /**
     * Creates a composite monitor from child monitors.
     *
     * @param mFpsMonitors list of monitors
     */
    public CompositeFpsMonitor(List<FpsMonitorListener> mFpsMonitors) {
        Intrinsics.throwIllegalArgumentIfNull(mFpsMonitors, "mFpsMonitors");
        this.monitors = mFpsMonitors;
    }

    @Override
    public void startMonitor(String scene, Window window) {
        for (FpsMonitorListener monitor : monitors) {
            monitor.startMonitor(scene, window);
        }
    }

    @Override
    public void stopMonitor(String scene, Window window) {
        Intrinsics.throwIllegalArgumentIfNull(scene, "scene");
        for (FpsMonitorListener monitor : monitors) {
            monitor.stopMonitor(scene, window);
        }
    }

    @Override
    public boolean isSceneEnabled(String scene) {
        Intrinsics.throwIllegalArgumentIfNull(scene, "scene");
        // Every monitor must enable the scene; an empty list returns true.
        for (FpsMonitorListener monitor : monitors) {
            if (!monitor.isSceneEnabled(scene)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isSceneSampled(String scene) {
        for (FpsMonitorListener monitor : monitors) {
            if (!monitor.isSceneSampled(scene)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public List<String> getActiveScenes() {
        // Only the first enabled monitor's scenes are returned, and the others are not merged in.
        for (FpsMonitorListener monitor : monitors) {
            if (monitor.isEnabled()) {
                return monitor.getActiveScenes();
            }
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isEnabled() {
        for (FpsMonitorListener monitor : monitors) {
            if (monitor.isEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public FpsEvent filterEvent(String scene, FpsEvent event) {
        // Monitors are called in order, and a veto stops the loop, so later monitors never see
        // that event.
        for (FpsMonitorListener monitor : monitors) {
            FpsEvent filtered = monitor.filterEvent(scene, event);
            // Only ProtoParseException monitors can drop the event; a null from any other monitor
            // is ignored.
            if (monitor instanceof ProtoParseException && filtered == null) {
                return null;
            }
        }
        // Results from the monitors are not chained, and the unchanged input event is returned.
        return event;
    }

    @Override
    public void setFrameMetricsListener(Window.OnFrameMetricsAvailableListener listener) {
        for (FpsMonitorListener monitor : monitors) {
            monitor.setFrameMetricsListener(listener);
        }
    }
}
