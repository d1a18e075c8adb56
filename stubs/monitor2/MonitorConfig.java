// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: the app's hooks a crash report is filled from.
package monitor2;

import java.util.Map;

import functions.LazySupplier;
import functions.Mapper;

/**
 * What the app hands the crash monitor to describe itself in a report; each hook may be left unset.
 */
public final class MonitorConfig {
    public LazySupplier<String> appNameSupplier;
    /** The app's own report fields for a crash type (1 Java, 3 ANR, 4 native, 0 other). */
    public Mapper<Integer, Map<String, String>> customMsgProvider;
    public LazySupplier<Boolean> launchedProvider;
    public LazySupplier<Long> usageTimeProvider;
}
