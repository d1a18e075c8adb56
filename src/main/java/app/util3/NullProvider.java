/*
 * A shared, stateless Provider, reached through INSTANCE, whose get() returns null on every call.
 */
package app.util3;

import app.provider.Provider;

/* always provides null */
public final class NullProvider implements Provider {
    public static final NullProvider INSTANCE = new NullProvider();

    @Override
    public final Object get() {
        int defaultId = ScopedProvider.DEFAULT_ID;
        return null;
    }
}
