package startup;

import kotlin.jvm.functions.Function0;

/**
 * Settings of the startup trackers.
 */
public class MonitorConfig {
    /** Each tracked event also opens a systrace section. */
    public boolean enableTrace;
    /** The process start time (elapsed ms), when the host knows it better than /proc does; null asks /proc. */
    public Function0<Long> startTimeProvider;
}
