/*
 * Holds a kotlin Lazy whose initializer runs on the first getValue call; DiskClearConfig casts the
 * result to SharedPreferences.
 */
package app.reflow.config;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.startup.PreviewConfigSupplier;

public final class CacheHolder {
    public static final CacheHolder INSTANCE = null;
    public static final Lazy prefsLazy;

    static {
        prefsLazy = LazyKt.lazy(PreviewConfigSupplier.PREVIEW_PREFERENCES);
    }
}
