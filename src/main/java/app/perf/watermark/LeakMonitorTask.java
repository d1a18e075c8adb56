/*
 * Starts native leak monitoring when its policy allows, and otherwise falls back to watermark
 * monitoring driven by watermarkMonitorRemoteConfig. A throwable from the leak path is swallowed,
 * and control moves on to the watermark path. That path needs ModuleArgs.isEnabled, the enable
 * flag and a random draw against the ratio for the process word size. It then registers
 * WatermarkParams and starts the watermark loop.
 */
package app.perf.watermark;

import perf.monitor.AppContext;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.stability.leak.monitor.WatermarkMonitor;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import fl.ProcessUtils;

import modules.ModuleArgs;

import monitorparams.WatermarkParams;

public final class LeakMonitorTask implements Runnable {
    public static final LeakMonitorTask INSTANCE = new LeakMonitorTask();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            LeakMonitorPolicy leakMonitorPolicy = new LeakMonitorPolicy();
            if (leakMonitorPolicy.shouldMonitor()) {
                // startMonitor calls shouldMonitor again with a fresh draw, so leak monitoring may
                // not start even though this check passed. The method still returns here and skips
                // the watermark path.
                leakMonitorPolicy.startMonitor();
                return;
            }
        } catch (Throwable unused) {
        }
        WatermarkMonitorConfig watermarkMonitorConfig = SwitchManager.instance.getValue("watermarkMonitorRemoteConfig", WatermarkMonitorConfig.class, new WatermarkMonitorConfig(false, 0, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0L, 0, null, 0, 4095));
        boolean isEnabled = ModuleArgs.isEnabled();
        boolean z = false;
        if (isEnabled) {
            if (watermarkMonitorConfig.enableMonitor) {
                // 64-bit processes sample with arm64SampleRatio, all others with arm32SampleRatio.
                float sampleRatio = ProcessUtils.is64Bit() ? watermarkMonitorConfig.arm64SampleRatio : watermarkMonitorConfig.arm32SampleRatio;
                float nextFloat = kotlin.random.Random.Default.nextFloat();
                // Sample ratio clamped to [0, 1]
                float ratio = NetworkUtils2.maxFloat(sampleRatio, 0.0f);
                // Same rule as the leak policy: the draw must not exceed the ratio clamped to [0,
                // 1].
                if (!(nextFloat > (ratio > 1.0f ? 1.0f : ratio))) {
                    z = true;
                }
            }
        }
        if (z) {
            String[] strArr = watermarkMonitorConfig.selectedList;
            // Without a configured list, watch every .so under /data
            if (strArr.length == 0) {
                strArr = new String[]{"^/data/.*\\.so$"};
            }
            AppContext.register(new WatermarkParams(strArr, watermarkMonitorConfig.ignoredList, watermarkMonitorConfig.focusPages, watermarkMonitorConfig.procMemRatio, watermarkMonitorConfig.monitorThreshold, watermarkMonitorConfig.loopInterval, PerfStatsTask.TYPE_ZERO, MemoryWatermarkUploader.TYPE_ZERO));
            WatermarkMonitor.INSTANCE.startLoop();
        }
    }
}
