package app.reflow.config;

import app.lazy.ConfigFactory;
import app.lazy.ConfigValue;
import app.startup.PreviewConfigSupplier;

public final class CacheHolder {
    /**
     * This is always null; callers use the static prefsLazy directly.
     */
    public static final CacheHolder INSTANCE = null;
    public static final ConfigValue prefsLazy;

    static {
        prefsLazy = ConfigFactory.create(PreviewConfigSupplier.PREVIEW_PREFERENCES);
    }
}
