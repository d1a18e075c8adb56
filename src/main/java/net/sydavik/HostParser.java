/*
 * Turns a string of up to four colon-separated parts (host, port, altPort, suffix) into a
 * HostAddress. Results are memoized by the raw input string in a 100-entry LRU cache.
 */
package net.sydavik;

/**
 * Util class for transform single string to HostAddress info.
 */
public class HostParser {

    /**
     * Callers get the cached instance itself, so changing a returned HostAddress changes what
     * later lookups for that string return.
     */
    public static final android.util.LruCache<String, HostAddress> cache = new android.util.LruCache<>(100);

    public static HostAddress parseHostAddress(String serverAddress) {
        HostAddress quicAddress = cache.get(serverAddress);
        if (quicAddress != null) {
            return quicAddress;
        }
        quicAddress = new HostAddress();
        try {
            if (serverAddress.contains(":")) {
                String[] arr = serverAddress.split(":");
                // With two parts, altPort copies port, so "a.com:8443" gives 8443 for both. Split
                // drops trailing empty parts, so "a.com:443:" also lands here.
                if (arr.length == 2) {
                    quicAddress.host = arr[0];
                    quicAddress.port = Integer.parseInt(arr[1]);
                    quicAddress.altPort = Integer.parseInt(arr[1]);
                    cache.put(serverAddress, quicAddress);
                    return quicAddress;
                } else if (arr.length == 3) {
                    quicAddress.host = arr[0];
                    quicAddress.port = Integer.parseInt(arr[1]);
                    quicAddress.altPort = Integer.parseInt(arr[2]);
                    cache.put(serverAddress, quicAddress);
                    return quicAddress;

                } else if (arr.length == 4) {
                    quicAddress.host = arr[0];
                    quicAddress.port = Integer.parseInt(arr[1]);
                    quicAddress.altPort = Integer.parseInt(arr[2]);
                    quicAddress.suffix = arr[3];
                    cache.put(serverAddress, quicAddress);
                    return quicAddress;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            //再次组装
        }
        // Reached on no colon, any other part count, or a port that fails to parse. The whole
        // input becomes the host, with both ports 443; for example, "a.com:x" keeps host
        // "a.com:x".
        quicAddress.host = serverAddress;
        quicAddress.port = 443;
        quicAddress.altPort = 443;
        cache.put(serverAddress, quicAddress);
        return quicAddress;
    }
}
