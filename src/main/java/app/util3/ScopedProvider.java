/*
 * Pairs a Provider with a ScopeHolder; get() delegates straight to the wrapped provider with no
 * caching, and DEFAULT_ID is a shared constant of 0.
 */
package app.util3;

import app.bundle.ScopeHolder;
import app.provider.Provider;

public class ScopedProvider<T> implements Provider<T> {
    public ScopeHolder holder;
    public volatile Provider<T> provider;
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public ScopedProvider(ScopeHolder holder, Provider<T> provider) {
        this.holder = holder;
        this.provider = provider;
    }

    @Override
    public T get() {
        return provider.get();
    }
}
