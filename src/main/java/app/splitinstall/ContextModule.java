/*
 * Holds the Context that ContextProvider hands out.
 */
package app.splitinstall;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
