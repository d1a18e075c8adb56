// Stand-in for the maker's APM library's monitor config base (com.kwai.performance.monitor.base.MonitorConfig), which no registry serves.
package bp;

/**
 * The settings that one monitor type (M) starts with; the monitor manager hands them to that
 * monitor.
 */
public abstract class CacheConfig<M> {
}
