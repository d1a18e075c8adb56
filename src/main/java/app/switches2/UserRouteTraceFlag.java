/*
 * Supplies two boolean flags behind one Function0, chosen by kind. Kind 0 reads the user route
 * trace flag from AbTestConfig preferences, optionally through its shared cache, and any other
 * kind reads a jank optimization flag through ExperimentClient.
 */
package app.switches2;

import abtest.AbTestConfig;
import com.velbeno.gifshow.experiment.ABTestMemorizeHelper;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.ConcurrentHashMap;

public final class UserRouteTraceFlag implements Function0 {
    public static final UserRouteTraceFlag zeroInstance = new UserRouteTraceFlag(0);
    public static final UserRouteTraceFlag oneInstance = new UserRouteTraceFlag(1);
    public final int kind;
    public UserRouteTraceFlag(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                ABTestMemorizeHelper helper = ABTestMemorizeHelper.INSTANCE;
                // Records the key as accessed on each call, before any cache or preference read.
                AbTestConfig.accessedKeys.add("EnableUserRouteTrace");
                boolean booleanValue;
                // Serve from the in-memory cache when enabled, filling it on first read
                if (AbTestConfig.cacheEnabled) {
                    ConcurrentHashMap cache = AbTestConfig.cache;
                    Object cached = cache.get("enable_user_route_trace");
                    if (cached != null) {
                        booleanValue = (Boolean) cached;
                    } else {
                        // A missing preference gives false, which is cached like a stored value,
                        // so later cached calls return false without reading preferences again.
                        booleanValue = AbTestConfig.preferences.getBoolean("enable_user_route_trace", false);
                        cache.put("enable_user_route_trace", booleanValue);
                    }
                } else {
                    booleanValue = AbTestConfig.preferences.getBoolean("enable_user_route_trace", false);
                }
                return booleanValue;
            }
            default:
            {
                FeatureFlags switches = FeatureFlags.INSTANCE;
                // Defaults to true, so the optimization stays on when there is no experiment value
                // or a tolerated error occurs.
                return ExperimentClient.getInstance().getBoolean(
                        FeatureFlags.SwitchKey.KEY_ENABLE_JANK_Q3_OPT.getKey(),
                        true);
            }
        }
    }
}
