/*
 * Lazily supplies four settings through one Function0, and kind chooses the branch in invoke().
 * Each lookup branch passes its own default value.
 */
package app.route;

import com.google.common.collect.HashBasedTable;
import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;

import abtest.FoundationPreferenceHelper;

import kotlin.jvm.functions.Function0;
import app.perf.block.BlockMonitorModule;
import app.switches.SwitchConfig;

public final class ConfigSupplier implements Function0 {
    public static final ConfigSupplier TABLE_FACTORY = new ConfigSupplier(0);
    public static final ConfigSupplier BLOCKING_LOOP_INTERVAL = new ConfigSupplier(1);
    public static final ConfigSupplier GAME_LAUNCH_FLAG = new ConfigSupplier(2);
    public static final ConfigSupplier DIVERSITY_CONFIG = new ConfigSupplier(3);
    public final int kind;

    public ConfigSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UriRouteRegistry uriRouteRegistry = UriRouteRegistry.INSTANCE;
                // Returns a fresh empty table on every call.
                return HashBasedTable.create();
            case 1:
                BlockMonitorModule blockMonitorModule = BlockMonitorModule.instance;
                // Reads the loopInterval field of the hot-blocking strategy switch, passing 8 as
                // the default.
                return SwitchConfig.getLongSwitch("kwai_apm_hot_blocking_strategy", "loopInterval", 8L);
            case 2:
                ABTestMemorizeHelper aBTestMemorizeHelper = ABTestMemorizeHelper.INSTANCE;
                // The access is recorded before the read, so the key appears in accessedKeys even
                // when the stored value is the default false.
                FoundationPreferenceHelper.accessedKeys.add("EnableGameLaunchEvent");
                return FoundationPreferenceHelper.preferences.getBoolean("enable_game_launch_event", false);
            default:
                SwitchConfig switchConfig = SwitchConfig.INSTANCE;
                // Kind 3 and any other kind return the diversity bucket string, passing "{}" as
                // the default.
                return SwitchManager.instance.getString("diversityConfigBucket", "{}");
        }
    }
}
