/*
 * Holds a TLS socket factory that is built lazily by SslSocketFactoryProvider.
 */
package app.net.tls;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SslSocketFactoryHolder {
    public static final SslSocketFactoryHolder instance = null;
    public static final Lazy sslSocketFactoryLazy = LazyKt.lazy(SslSocketFactoryProvider.INSTANCE);
}
