package app.netstats;

/**
 * The stats of one finished request. Times are elapsedRealtime milliseconds, 0 when a stage never
 * ran.
 */
public class NetworkStats {
    public String url;
    public String tag;
    public int httpCode;
    public Integer errorCode;
    public String errorMessage;
    public long taskStart;
    public long dnsStart;
    public long dnsEnd;
    public long connectStart;
    public long connectEnd;
    public long requestStart;
    public long requestEnd;
    public long responseStart;
    public long responseEnd;
    public Long requestSize;
    public Long responseSize;
}
