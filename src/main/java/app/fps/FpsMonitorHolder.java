/*
 * Binds CacheConfig to FpsMonitor and adds no members of its own.
 */
package app.fps;

import bp.CacheConfig;

import com.kwai.performance.fluency.fps.monitor.FpsMonitor;

public final class FpsMonitorHolder extends CacheConfig<FpsMonitor> {
}
