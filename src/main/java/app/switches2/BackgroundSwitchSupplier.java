/*
 * Provides three lazily evaluated config values behind one Function0, chosen by the kind passed at
 * construction: a fresh network monitor config, a boolean experiment flag read through
 * ExperimentClient, and a long remote switch with a default. The shared instances cover kinds 0, 1
 * and 2.
 */
package app.switches2;

import com.dalrario.oversea.platform.kswitch.SwitchManager;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import app.switches.SwitchConfig;
import netmonitor.NetworkMonitorConfig;
import kotlin.jvm.functions.Function0;

public final class BackgroundSwitchSupplier implements Function0 {
    public static final BackgroundSwitchSupplier zeroInstance = new BackgroundSwitchSupplier(0);
    public static final BackgroundSwitchSupplier oneInstance = new BackgroundSwitchSupplier(1);
    public static final BackgroundSwitchSupplier twoInstance = new BackgroundSwitchSupplier(2);
    public final int kind;
    public BackgroundSwitchSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, not only 2, falls to the default branch and returns the
        // duration switch.
        switch (kind) {
            case 0:
            {
                ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
                return new NetworkMonitorConfig();
            }
            case 1:
            {
                FeatureFlags switches = FeatureFlags.INSTANCE;
                return ExperimentClient.getInstance().getBoolean(
                        FeatureFlags.SwitchKey.KEY_LAZY_INIT_FRAGMENT.getKey(),
                        false);
            }
            default:
            {
                SwitchConfig switches = SwitchConfig.INSTANCE;
                // The second argument, 30000L, is passed as the default duration in milliseconds.
                return SwitchManager.INSTANCE.getLong(
                    "FOLLOW_BACKGROUND_AUTO_LANDING_DURATION_MS",
                    30000L);
            }
        }
    }
}
