package common;

import java.util.function.Supplier;

import settings.Config;
import settings.ConfigHolder;

/**
 * The source that settings are read from: the held setting unless another source is set.
 */
public final class ConfigProvider {
    public static volatile Supplier<Config> source = () -> ConfigHolder.config;

    private ConfigProvider() {
    }
}
