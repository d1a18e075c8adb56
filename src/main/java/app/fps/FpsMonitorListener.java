/*
 * Declares what an FPS monitor client provides: per-scene event filtering, scene enable and sample
 * checks, a frame-metrics listener hook, and start and stop calls keyed by scene and window. The
 * nested defaults class supplies fallback bodies that take the listener as their first argument.
 */
package app.fps;

import android.view.Window;

import com.kwai.performance.fluency.fps.monitor.event.FpsEvent;

import java.util.List;


import kotlin.jvm.internal.Intrinsics;

public interface FpsMonitorListener {
    FpsEvent filterEvent(String scene, FpsEvent fpsEvent);

    List<String> getActiveScenes();

    boolean isEnabled();

    boolean isSceneEnabled(String scene);

    boolean isSceneSampled(String scene);

    void setFrameMetricsListener(Window.OnFrameMetricsAvailableListener onFrameMetricsAvailableListener);

    void startMonitor(String scene, Window window);

    void stopMonitor(String scene, Window window);

    public final class FpsMonitorListenerDefaults {
        public static boolean isSceneEnabled(FpsMonitorListener fpsMonitorListener, String scene) {
            Intrinsics.checkNotNullParameter(scene, "scene");
            // Any non-null scene counts as enabled by default, and the listener argument is not
            // read.
            return true;
        }

        public static boolean isEnabled(FpsMonitorListener fpsMonitorListener) {
            // Monitoring stays off unless an implementation overrides isEnabled.
            return false;
        }

        /**
         * By default this returns the shared empty list rather than a new list.
         */
        public static List<String> getActiveScenes(FpsMonitorListener fpsMonitorListener) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}
