/*
 * Adds nothing to Dns.SYSTEM; a name that can't be resolved throws UnknownHostException from
 * there.
 */
package hostresolve;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names with the system's resolver.
 */
public class DefaultHostResolver implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
