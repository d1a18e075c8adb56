/*
 * Supplies an SSLSocketFactory as a zero-argument Kotlin function, with a shared INSTANCE for
 * reuse. Each invoke call creates a new TLS SSLContext, initialized with the platform's default
 * key managers, trust managers and random source, and returns that context's socket factory.
 */
package app.net.tls;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SslSocketFactoryProvider extends Lambda<SSLSocketFactory> implements Function0<SSLSocketFactory> {
    public static final SslSocketFactoryProvider INSTANCE = new SslSocketFactoryProvider();
    public SslSocketFactoryProvider() {
        super(0);
    }

    @Override
    public final SSLSocketFactory invoke() {
        SslSocketFactoryHolder sslSocketFactoryHolder = SslSocketFactoryHolder.instance;
        SSLContext context = null;
        SSLSocketFactory socketFactory = null;
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            socketFactory = context.getSocketFactory();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Stays null if getInstance or init threw, so callers must handle a null factory.
        return socketFactory;
    }
}
