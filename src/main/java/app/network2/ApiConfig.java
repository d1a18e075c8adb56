/*
 * Holds process-wide network settings as public static fields with defaults, such as timeouts,
 * retry count, sample rates and path and domain lists, plus a singleton whose
 * requireConfigProvider hands out the installed NetworkConfig. Any caller of requireConfigProvider
 * needs configProvider assigned first.
 */
package app.network2;

import java.util.List;

import app.connection.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ApiConfig {

    public static final ApiConfig INSTANCE = new ApiConfig();
    public static long delayMillis = 200L;
    public static boolean debugMode;
    public static boolean enabled;
    public static float errorSampleRate = 0.01F;
    public static final List<String> excludedPaths = CollectionsKt.listOf(new String[]{"/rest/o/clc/r", "/rest/o/live/v2/isLivings",
            "/rest/o/promotion/config/coldStart"});
    public static NetworkConfig configProvider;
    public static int maxRetries = 5;
    public static List<String> trustedDomains = CollectionsKt.listOf(new String[]{"alpha.example", "beta.example", "gamma.example"});
    public static long timeoutMillis = 3000L;
    public static float apiSampleRate = 0.01F;

    /**
     * Returns the static configProvider; if it was never assigned, Intrinsics raises an
     * uninitialized-property exception instead of returning null.
     */
    public final NetworkConfig requireConfigProvider() {
        NetworkConfig provider = ApiConfig.configProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("retrofitConfigProvider");
            throw null;
        }
        return provider;
    }

}
