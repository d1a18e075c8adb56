/*
 * Supplies the Context held by a ContextModule and fails fast with a NullPointerException when it
 * is null, instead of handing out null.
 */
package app.splitinstall;

import android.content.Context;

import app.inject.Provider;

import java.util.Objects;

public final class ContextProvider implements Provider {
    public final ContextModule contextModule;

    public ContextProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    public final Context getContext() {
        Context context = this.contextModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /**
     * Makes the same null check as getContext and returns the result through the untyped Provider
     * interface.
     */
    @Override
    public final Object get() {
        Context context = this.contextModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
