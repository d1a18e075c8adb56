package app.log;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.setting.PreferenceSupplier;

/**
 * LOGGER is created once, at class load. EMPTY is always null.
 */
public final class LogHolder {
    public static final LogHolder EMPTY = null;
    public static final Lazy LOGGER = LazyKt.lazy(PreferenceSupplier.FIFTH);
    /** The same lazy push preferences, under the name the token binder reads. */
    public static final Lazy preferences = LOGGER;
}
