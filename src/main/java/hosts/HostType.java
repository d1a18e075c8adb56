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
    AD,
    AD_HTTPS;

    /** Looks a kind up by the name a host config gives it, e.g. "api"; null when unknown. */
    public static final class Companion {
        private Companion() {
        }

        public static HostType fromName(String name) {
            for (HostType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
