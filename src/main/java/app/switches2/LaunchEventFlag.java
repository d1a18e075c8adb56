/*
 * Supplies two boolean launch flags behind one Function0, chosen by kind. Kind 0 reads the
 * new-launch-event flag from AbTestConfig preferences, optionally through its shared cache, and
 * any other kind reads a TTI delay flag through ExperimentClient.
 */
package app.switches2;

import abtest.AbTestConfig;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public final class LaunchEventFlag implements Function0 {
    public static final LaunchEventFlag zeroInstance = new LaunchEventFlag(0);
    public static final LaunchEventFlag oneInstance = new LaunchEventFlag(1);
    public final int kind;
    public LaunchEventFlag(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
                // The key is recorded as accessed on every call, whether or not the cache answers.
                AbTestConfig.accessedKeys.add("EnableNewLaunchEvent");
                boolean booleanValue;
                // Serve from the in-memory cache when enabled, filling it on first read
                if (AbTestConfig.cacheEnabled) {
                    ConcurrentHashMap cache = AbTestConfig.cache;
                    Object cached = cache.get("enable_new_launch_event");
                    if (cached != null) {
                        booleanValue = (Boolean) cached;
                    } else {
                        // Defaults to true when the preference is absent, and the boxed result is
                        // stored so that later calls with the cache enabled skip preferences.
                        booleanValue = AbTestConfig.preferences.getBoolean("enable_new_launch_event", true);
                        cache.put("enable_new_launch_event", booleanValue);
                    }
                } else {
                    booleanValue = AbTestConfig.preferences.getBoolean("enable_new_launch_event", true);
                }
                return booleanValue;
            }
            default:
            {
                FeatureFlags switches = FeatureFlags.INSTANCE;
                // Defaults to false when the experiment is missing or a tolerated error occurs.
                return ExperimentClient.getInstance().getBoolean(
                        FeatureFlags.SwitchKey.KEY_TTI_OPTIMIZATION_DELAY_DEVICES_STATE.getKey(),
                        false);
            }
        }
    }
}
