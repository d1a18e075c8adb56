package net.sydavik;

import java.util.List;

/**
 * Holds request statistics as public fields, such as byte counts, status and error codes and retry
 * count. It has no methods, so callers set and read fields directly.
 */
public class QuicStats {
    public boolean quicEnabled;
    public List<HostAddress> hostAddresses;
    public long startTimeMs;
    public List<String> urls;
    public List<String> hosts;
    public int retryCount;
    public int port;
    public boolean success;
    public long bytesReceived;
    public long bytesSent;
    public boolean fromCache;
    public List<String> protocols;
    public List<String> headers;
    public int statusCode;
    public int errorCode;
    public boolean isNetworkChanged;
    public boolean isPreconnect;
}
