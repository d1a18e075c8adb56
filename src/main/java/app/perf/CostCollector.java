/*
 * Runs on each interval tick from ApiStatsHolder.startCollect: it times one
 * PerfStatsTask.TYPE_THREE run and adds the thread CPU time and the wall time it took to the
 * shared stats as collectCostCpuTime and collectCostWallTime samples.
 */
package app.perf;

import android.os.SystemClock;

import logging.DownloadLogger;
import app.perf.watermark.PerfStatsTask;
import io.reactivex.functions.Consumer;

public final class CostCollector<T> implements Consumer {
    public static final CostCollector INSTANCE = new CostCollector();

    public CostCollector() {
    }

    @Override
    public void accept(Object obj) {
        Long l = (Long) obj;
        try {
            PerfStatsTask perfStatsTask = PerfStatsTask.TYPE_THREE;
            long elapsedRealtime = SystemClock.elapsedRealtime();

            // Thread CPU time leaves out time the thread is blocked or descheduled, so a run
            // taking 12 ms wall and 5 ms CPU records 12 and 5.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            perfStatsTask.invoke();
            long elapsedRealtimeEnd = SystemClock.elapsedRealtime();
            Long cpuTime = Long.valueOf(SystemClock.currentThreadTimeMillis() - currentThreadTimeMillis);

            Long wallTime = Long.valueOf(elapsedRealtimeEnd - elapsedRealtime);

            long longValue = cpuTime.longValue();
            long longValue2 = wallTime.longValue();

            ApiStatsHolder.PerfStats perfStats = ApiStatsHolder.stats;
            perfStats.collectCostCpuTime.addSample(Long.valueOf(longValue));
            perfStats.collectCostWallTime.addSample(Long.valueOf(longValue2));
        } catch (Exception unused) {
            DownloadLogger.INSTANCE.debug("PerfHelper", "采集中抛出异常");
        }
    }
}
