package idc;

/**
 * The IDC host types that the speed tests are run for, named as the host lists name them.
 */
public enum IdcType {
    API, API_HTTPS, UPLOAD, UPLOAD_HTTPS, ULOG, ULOG_HTTPS, HTTPS, LIVE, LIVE_HTTPS;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The type of that name, ignoring case; null for an unknown name. */
        public IdcType fromString(String name) {
            for (IdcType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
