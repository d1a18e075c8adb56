/*
 * Provides three shared no-argument functions whose result depends on the kind fixed at
 * construction: kind 0 returns a network monitor statistics config read from stored preference
 * JSON, kind 1 returns a boolean experiment value, and any other kind returns a boolean switch.
 * The config path records its key as accessed, parses the stored string with a runtime generic
 * type token, and keeps one string-and-result pair in a shared static so repeated calls with
 * unchanged JSON skip parsing.
 */
package app.switches2;

import abtest.FoundationPreferenceHelper;
import android.util.Pair;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper$networkMonitorStatisticsConfig$2$1;
import app.switches.SwitchConfig;
import monitor.NetworkMonitorStatisticsConfig;
import kotlin.jvm.functions.Function0;

import java.lang.reflect.Type;

public final class NetworkMonitorConfigSupplier implements Function0 {
    public static final NetworkMonitorConfigSupplier zeroInstance = new NetworkMonitorConfigSupplier(0);
    public static final NetworkMonitorConfigSupplier oneInstance = new NetworkMonitorConfigSupplier(1);
    public static final NetworkMonitorConfigSupplier twoInstance = new NetworkMonitorConfigSupplier(2);
    /**
     * Selects the branch in invoke; any value other than 0 and 1 falls through to the default
     * branch.
     */
    public final int kind;
    public NetworkMonitorConfigSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
                Type type = new ABTestMemorizeHelper$networkMonitorStatisticsConfig$2$1().getType();
                FoundationPreferenceHelper.accessedKeys.add("NetworkMonitorStatisticsConfig");
                String string = FoundationPreferenceHelper.preferences.getString("network_monitor_statistics_config", "");
                NetworkMonitorStatisticsConfig config;
                if (string != null && string != "") {
                    // Reuse the last parsed value while the stored JSON is unchanged
                    Pair lastParsed = FoundationPreferenceHelper.networkMonitorCache;
                    if (lastParsed != null && string.equals(lastParsed.first)) {
                        config = (NetworkMonitorStatisticsConfig) lastParsed.second;
                    } else {
                        config = (NetworkMonitorStatisticsConfig) aegon.chrome.base.i_2.fromJson(string, type);
                        // Only the latest string and its parsed result are kept, so a changed JSON
                        // value replaces the cached pair.
                        FoundationPreferenceHelper.networkMonitorCache = Pair.create(string, config);
                    }
                } else {
                    config = null;
                }
                // Callers never receive null: an empty preference or a null parse result both
                // yield a default-constructed config.
                return config == null ? new NetworkMonitorStatisticsConfig() : config;
            }
            case 1:
            {
                FeatureFlags switches = FeatureFlags.INSTANCE;
                return ExperimentClient.getInstance().getBoolean(
                        FeatureFlags.SwitchKey.KEY_YODA_PRE_INIT.getKey(),
                        false);
            }
            // Kind 2 and any other value land here, with false passed as the fallback value.
            default:
            {
                SwitchConfig switches = SwitchConfig.INSTANCE;
                return SwitchManager.INSTANCE.getBoolean(
                    "enable_slide_follow_separate_hodor_space", false);
            }
        }
    }
}
