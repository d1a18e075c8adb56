// Stand-in for the maker's APM frame-rate monitor (com.kwai.performance.fluency.fps.monitor, not served here): the monitor type that its config names.
package com.kwai.performance.fluency.fps.monitor;

import core.MonitorBase;

/**
 * Measures the frame rate of the scenes it is started for; configured by the app's FPS holder.
 */
public final class FpsMonitor extends MonitorBase<Object> {
    public static final FpsMonitor INSTANCE = new FpsMonitor();

    private FpsMonitor() {
    }
}
