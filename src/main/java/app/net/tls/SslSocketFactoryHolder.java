package app.net.tls;

import config.ConfigFactory;
import config.ConfigValue;

public final class SslSocketFactoryHolder {
    public static final SslSocketFactoryHolder instance = null;
    /**
     * Built by ConfigFactory from SslSocketFactoryProvider. The instance field above is always
     * null.
     */
    public static final ConfigValue sslSocketFactoryLazy = ConfigFactory.create(SslSocketFactoryProvider.INSTANCE);
}
