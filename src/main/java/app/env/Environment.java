package app.env;

/**
 * The server environment the app talks to (hosts and their failures), as the host app supplies it.
 */
public interface Environment {

    /** Takes the hosts of a router config; false when it holds none, so the caller adds hosts. */
    boolean applyConfig(net.fendarel.RouterConfig config);

    void addHost(String host);

    /** Makes the hosts added since the last commit the ones in use. */
    void commit();

    /** The host a request of this kind goes to now. */
    net.fendarel.RouterHost getHost(hosts.HostType type, String url);

    /** Told that a request of this kind to the base url failed. */
    void reportFailure(hosts.HostType type, String baseUrl);
}
