package app.fps;

import bp.p_2;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;

/**
 * Holder type bound to FpsMonitor; it adds no members of its own.
 */
public final class FpsMonitorHolder extends p_2<FpsMonitor> {
}
