package host;

import okhttp3.Dns;

/**
 * How the app's hosts are resolved; the network pre-init sets the resolver.
 */
public final class HostConfig {
    public static volatile Dns resolver = Dns.SYSTEM;

    private HostConfig() {
    }
}
