// Stand-in for the maker's native leak monitor's settings (not served here): what the leak monitor watches and how often it dumps.
package monitorparams;

import bp.CacheConfig;

import com.kwai.performance.stability.leak.monitor.LeakMonitor;

public final class LeakMonitorParams extends CacheConfig<LeakMonitor> {
    public final String[] selectedList;
    public final String[] ignoreList;
    public final int maxLeakItemSizePerReport;
    public final int dumpMonitorSize;
    public final int monitorMemSizeThreshold;
    public final long dumpIntervalMs;

    public LeakMonitorParams(String[] selectedList, String[] ignoreList, int maxLeakItemSizePerReport,
            int dumpMonitorSize, int monitorMemSizeThreshold, long dumpIntervalMs) {
        this.selectedList = selectedList;
        this.ignoreList = ignoreList;
        this.maxLeakItemSizePerReport = maxLeakItemSizePerReport;
        this.dumpMonitorSize = dumpMonitorSize;
        this.monitorMemSizeThreshold = monitorMemSizeThreshold;
        this.dumpIntervalMs = dumpIntervalMs;
    }
}
