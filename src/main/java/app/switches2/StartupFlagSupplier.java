/*
 * Groups four unrelated startup values behind one Function0, chosen by kind: an experiment flag
 * read through ExperimentClient, whether the current process is a restart, and new instances of
 * two API statistics token classes.
 */
package app.switches2;

import app.perf.ApiStatsHolder;
import com.velbeno.gifshow.init.tasks.StabilityHackInitTask;
import com.velbeno.networking.ApiStatisticsManager;
import com.velbeno.networking.ApiStatisticsManager$apiCostAnalyticsConfigTypeToken$2$1;
import fl.ProcessUtils;
import kotlin.jvm.functions.Function0;

public final class StartupFlagSupplier implements Function0 {
    public static final StartupFlagSupplier zeroInstance = new StartupFlagSupplier(0);
    public static final StartupFlagSupplier oneInstance = new StartupFlagSupplier(1);
    public static final StartupFlagSupplier twoInstance = new StartupFlagSupplier(2);
    public static final StartupFlagSupplier threeInstance = new StartupFlagSupplier(3);
    public final int kind;
    
    public StartupFlagSupplier(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        // Kinds 0 to 2 each have a case, and 3 or any other value falls to the default branch.
        switch (kind) {
            case 0:
            {
                FeatureSwitches switches = FeatureSwitches.INSTANCE;
                return ExperimentClient.getInstance().getBoolean(
                        FeatureSwitches.KlinkSwitchKey.ENABLE_KLINK_HOST_IP_LIST.getKey(), false);
            }
            case 1:
            {
                StabilityHackInitTask task = StabilityHackInitTask.INSTANCE;
                // Evaluated on every call, so the answer reflects ProcessUtils at call time.
                return ProcessUtils.isRestartProcess();
            }
            case 2:
            {
                ApiStatsHolder holder = ApiStatsHolder.INSTANCE;
                // Each call builds a new token object, and nothing is cached here.
                return new ApiStatsHolder.ConfigTypeToken();
            }
            default:
            {
                ApiStatisticsManager manager = ApiStatisticsManager.INSTANCE;
                return new ApiStatisticsManager$apiCostAnalyticsConfigTypeToken$2$1();
            }
        }
    }
}
