// Stand-in for the maker's native memory watermark monitor's settings (not served here): the libraries it watches, its thresholds, and where its readings go.
package monitorparams;

import bp.CacheConfig;

import com.kwai.performance.stability.leak.monitor.WatermarkMonitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class WatermarkParams extends CacheConfig<WatermarkMonitor> {
    public final String[] selectedList;
    public final String[] ignoredList;
    public final String[] focusPages;
    public final int procMemRatio;
    public final int monitorThreshold;
    public final long loopInterval;
    /** Reads the current value the watermark is compared with. */
    public final Function0<?> statsProvider;
    /** Takes each watermark reading as JSON. */
    public final Function1<String, ?> uploader;

    public WatermarkParams(String[] selectedList, String[] ignoredList, String[] focusPages, int procMemRatio,
            int monitorThreshold, long loopInterval, Function0<?> statsProvider, Function1<String, ?> uploader) {
        this.selectedList = selectedList;
        this.ignoredList = ignoredList;
        this.focusPages = focusPages;
        this.procMemRatio = procMemRatio;
        this.monitorThreshold = monitorThreshold;
        this.loopInterval = loopInterval;
        this.statsProvider = statsProvider;
        this.uploader = uploader;
    }
}
