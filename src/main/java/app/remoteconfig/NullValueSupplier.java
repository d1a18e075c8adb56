/*
 * Provider whose shared INSTANCE returns null from every get() call and holds no state.
 */
package app.remoteconfig;

import app.inject.Provider;

import java.util.Random;

public final class NullValueSupplier implements Provider {
    public static final NullValueSupplier INSTANCE = new NullValueSupplier();

    @Override
    public Object get() {
        Random random = RemoteConfigFetcher.random;
        return null;
    }
}
