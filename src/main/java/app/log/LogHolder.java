package app.log;

import app.config.ConfigValue;
import app.config.ConfigFactory;

import app.setting.PreferenceSupplier;

/**
 * LOGGER is created once, at class load. EMPTY is always null.
 */
public final class LogHolder {
    public static final LogHolder EMPTY = null;
    public static final ConfigValue LOGGER = ConfigFactory.create(PreferenceSupplier.FIFTH);
}
