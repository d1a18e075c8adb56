/*
 * Takes one snapshot of CPU core count and system memory for the PerfStats it was given; it is
 * started when PerfStats is constructed, and any exception is logged at debug level and swallowed.
 */
package app.perf;

import com.velbeno.utility.CpuInfo;
import app.device.ArchTypeSupplier;
import app.logging2.DownloadLogger;
import com.google.common.base.Suppliers;
import com.velbeno.utility.ProcessStats;

import java.util.Objects;

public final class MemoryCollectTask implements Runnable {
    public final ApiStatsHolder.PerfStats stats;

    public MemoryCollectTask(ApiStatsHolder.PerfStats perfStats) {
        this.stats = perfStats;
    }

    @Override
    public final void run() {
        try {
            ApiStatsHolder.PerfStats perfStats = this.stats;
            Objects.requireNonNull(perfStats);
            String archType = (String) Suppliers.memoize(ArchTypeSupplier.INSTANCE).get();
            // The core count overwrites the -1 default instead of being averaged.
            perfStats.cpuCoreCount = CpuInfo.getCoreCount();
            // Byte counts become whole megabytes by dividing by 1048576 and truncating: 3221225472
            // bytes gives 3072.
            long availableMb = ProcessStats.getAvailableMemory() / 1048576L;
            long maxMemoryMb = Runtime.getRuntime().maxMemory() / 1048576L;
            long freeMb = ProcessStats.getFreeMemory() / 1048576L;
            perfStats.ramAvailableMb.addSample(availableMb);
            perfStats.memFreeMb.addSample(freeMb);
        } catch (Exception unused) {
            DownloadLogger.INSTANCE.debug("PerfHelper", "采集中抛出异常");
        }
    }
}
