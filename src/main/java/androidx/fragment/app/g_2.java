package androidx.fragment.app;

import app.switches2.ExperimentClient;
import app.switches2.FlagKey;
import yoda.inject.Bindings;
import yoda.inject.InjectorFactory;

/**
 * App helpers the shrinker moved into this package: boolean switch reads, and the bindings an
 * injector factory makes for a target.
 */
public final class g_2 {

    /**
     * The switch's experiment value, or defaultValue when it has none.
     */
    public static Boolean b(FlagKey key, ExperimentClient client, boolean defaultValue) {
        return client.getValue(key.getKey(), Boolean.class, defaultValue);
    }

    /**
     * New bindings, filled by factory from target.
     */
    public static Bindings a(InjectorFactory factory, Object target) {
        Bindings bindings = new Bindings();
        factory.bind(bindings, target);
        return bindings;
    }
}
