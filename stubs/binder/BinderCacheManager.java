// Stand-in for the maker's binder cache (binder, not served here): holds the application whose system service binders it would cache; Robolectric serves the services directly.
package binder;

import android.content.Context;

/**
 * Set up once at attach with the application.
 */
public final class BinderCacheManager {
    private static Context sContext;

    private BinderCacheManager() {
    }

    public static synchronized void init(Context context) {
        sContext = context;
    }
}
