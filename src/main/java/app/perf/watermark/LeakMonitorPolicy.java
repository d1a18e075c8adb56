/*
 * Decides whether native leak monitoring runs for this instance and, if so, starts it. The
 * constructor fetches the config from the switch key nativeLeakMonitorConfig. shouldMonitor
 * requires DeviceInfo2.debugEnabled, a 64-bit process, API 24 or higher, the enable flag and a
 * random sample whose outcome is cached. startMonitor repeats that check, turns the config into
 * LeakMonitorParams, registers them and starts the monitor loop.
 */
package app.perf.watermark;

import android.os.Build;

import app.device.DeviceInfo2;
import app.logging2.DownloadLogger;

import perf.monitor.AppContext;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.kwai.performance.stability.leak.monitor.LeakMonitor;
import com.velbeno.gifshow.init.utils.NetworkUtils2;
import fl.ProcessUtils;

import java.util.concurrent.TimeUnit;

import monitorparams.LeakMonitorParams;

public final class LeakMonitorPolicy {
    public final LeakMonitorConfig config;
    /**
     * Stays null until a call first reaches the sampling step, then keeps that outcome for the
     * life of the instance.
     */
    private Boolean sampleHit;

    public LeakMonitorPolicy() {
        LeakMonitorConfig leakMonitorConfig = SwitchManager.instance.getValue("nativeLeakMonitorConfig", LeakMonitorConfig.class, new LeakMonitorConfig(false, 0, null, null, 0.0f, 0.0f, 0, 0, 0, 0, 0, false, 0, 8191));
        // A null lookup result is replaced by the same all-defaults config, so config is never
        // null.
        this.config = leakMonitorConfig == null ? new LeakMonitorConfig(false, 0, null, null, 0.0f, 0.0f, 0, 0, 0, 0, 0, false, 0, 8191) : leakMonitorConfig;
    }

    public boolean shouldMonitor() {
        if (DeviceInfo2.debugEnabled && ProcessUtils.is64Bit() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DownloadLogger.INSTANCE.info("PLATFORM.LeakMonitorPolicy", this.config.toString());
            LeakMonitorConfig leakMonitorConfig = this.config;
            if (!leakMonitorConfig.enableMonitor) {
                return false;
            }
            // The first draw's outcome is kept, so later calls give the same answer.
            float nextFloat = kotlin.random.Random.Default.nextFloat();
            // Sample ratio clamped to [0, 1]
            float ratio = NetworkUtils2.maxFloat(leakMonitorConfig.sampleRatio, 0.0f);
            if (this.sampleHit == null) {
                // A hit is a draw from [0, 1) at or below the clamped ratio. The default 0.01 hits
                // about one time in a hundred, a ratio of 1 or more always hits, and a negative
                // ratio hits only on a draw of exactly 0.
                this.sampleHit = !(nextFloat > (ratio > 1.0f ? 1.0f : ratio));
            }
            return this.sampleHit;
        }
        return false;
    }

    public void startMonitor() {
        // This runs shouldMonitor again, which reuses the outcome of the first draw.
        if (shouldMonitor()) {
            // dumpInterval is in minutes: 30 becomes 1,800,000 ms, and the default 0 stays 0.
            long millis = TimeUnit.MINUTES.toMillis(this.config.dumpInterval);
            LeakMonitorConfig leakMonitorConfig = this.config;
            LeakMonitorParams leakMonitorParams = new LeakMonitorParams(leakMonitorConfig.selectedList, leakMonitorConfig.ignoreList, leakMonitorConfig.maxLeakItemSizePerReport, leakMonitorConfig.dumpMonitorSize, leakMonitorConfig.monitorMemSizeThreshold, millis);
            DownloadLogger.INSTANCE.info("PLATFORM.LeakMonitorPolicy", "PLATFORM.LeakMonitorPolicy lunch");
            AppContext.register(leakMonitorParams);
            LeakMonitor.INSTANCE.startLoop();
        }
    }
}
