package resolver;

import hosts.HostType;

import net.fendarel.RouterHost;

/**
 * Picks the host for a kind of server; null leaves the choice to the default hosts.
 */
public interface HostResolver {
    boolean isForceHttps();

    RouterHost resolveHost(HostType type);
}
