package androidx.fragment.app;

import app.switches2.ExperimentClient;
import app.switches2.FlagKey;

/**
 * App helpers the shrinker moved into this package: boolean switch reads.
 */
public final class g_2 {

    /**
     * The switch's experiment value, or defaultValue when it has none.
     */
    public static Boolean b(FlagKey key, ExperimentClient client, boolean defaultValue) {
        return client.getValue(key.getKey(), Boolean.class, defaultValue);
    }
}
