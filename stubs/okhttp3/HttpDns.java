// Stand-in for the HTTP-DNS resolver of the maker's OkHttp build (not in the served OkHttp): resolves through the system.
package okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Without the HTTP-DNS service every host is resolved by the system resolver.
 */
public class HttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
