/*
 * Implements one Function0 whose invoke picks among five suppliers by the kind fixed at
 * construction; the shared constants cover kinds 0 to 4. Kind 0 builds a HashBasedTable, 1 fetches
 * the preview download manager, 2 measures elapsed time, 3 returns a real-time config read from
 * AbTestConfig preferences with a one-entry parse cache, and any other kind returns TRUE.
 */
package app.route;

import aegon.chrome.base.i_2;

import android.os.SystemClock;
import android.util.Pair;

import com.google.common.collect.HashBasedTable;
import com.kwai.frog.game.ztminigame.download.FrogPreviewVersionDownloadManager;
import com.velbeno.gifshow.init.tasks.ObiwanLogInitTask;

import abtest.AbTestConfig;

import app.device.DeviceInfo2;
import kotlin.jvm.functions.Function0;
import obiwan.ObiwanRealTimeConfig;
import app.safemode.SafeModeMonitor;
import app.usage.AppUsageTracker;

import java.lang.reflect.Type;

public final class InstanceFactories implements Function0 {
    public static final InstanceFactories TABLE_FACTORY = new InstanceFactories(0);
    public static final InstanceFactories DOWNLOAD_MANAGER = new InstanceFactories(1);
    public static final InstanceFactories ELAPSED_REALTIME = new InstanceFactories(2);
    public static final InstanceFactories OBIWAN_REAL_TIME_CONFIG = new InstanceFactories(3);
    public static final InstanceFactories TRUE_SUPPLIER = new InstanceFactories(4);
    /**
     * Selects the branch of invoke; every value other than 0 to 3 falls to the default and yields
     * Boolean.TRUE.
     */
    public final int kind;

    public InstanceFactories(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UriRouteRegistry uriRouteRegistry = UriRouteRegistry.INSTANCE;
                return HashBasedTable.create();
            case 1:
                return FrogPreviewVersionDownloadManager.Companion.getInstance();
            case 2:
                SafeModeMonitor safeModeMonitor = SafeModeMonitor.INSTANCE;
                // Gives milliseconds since DeviceInfo2.startElapsedRealtime, boxed as a Long; for
                // example, a start of 2000 and a clock of 9500 give 7500.
                return Long.valueOf(SystemClock.elapsedRealtime() - DeviceInfo2.startElapsedRealtime);
            case 3:
                Type type = ObiwanLogInitTask.realTimeConfigType.getType();
                // The key is recorded in accessedKeys on every call, even when the cached value is
                // reused.
                AbTestConfig.accessedKeys.add("ObiwanRealTimeConfig");
                String string = AbTestConfig.preferences.getString("obiwan_real_time_config", "");
                ObiwanRealTimeConfig second;
                if (string != null && string != "") {
                    // Reuse the last parsed value while the stored string is unchanged
                    Pair lastParsed = AbTestConfig.obiwanRealTimeConfigCache;
                    // Compares the raw stored string with the cached one, so an unchanged string
                    // skips parsing, while a changed string is parsed and replaces the cached
                    // pair.
                    if (lastParsed != null && string.equals(lastParsed.first)) {
                        second = (ObiwanRealTimeConfig) lastParsed.second;
                    } else {
                        second = (ObiwanRealTimeConfig) i_2.fromJson(string, type);
                        AbTestConfig.obiwanRealTimeConfigCache = Pair.create(string, second);
                    }
                } else {
                    second = null;
                }
                // Never returns null: a missing string or a null parse result yields a new default
                // ObiwanRealTimeConfig.
                return second == null ? new ObiwanRealTimeConfig() : second;
            default:
                AppUsageTracker appUsageTracker = AppUsageTracker.INSTANCE;
                return Boolean.TRUE;
        }
    }
}
