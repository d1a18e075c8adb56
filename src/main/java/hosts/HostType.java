package hosts;

/**
 * The kinds of server host the app talks to; the _HTTPS kinds are the same hosts over TLS.
 */
public enum HostType {
    API,
    API_HTTPS,
    LIVE,
    LIVE_HTTPS,
    HTTPS,
    MERCHANT_WEB,
    UPLOAD,
    UPLOAD_HTTPS,
    ULOG,
    ULOG_HTTPS,
    AD_HTTPS
}
