package app.devinfo;

/**
 * The id of the log session the device reports run in; cleared when the logging module starts a
 * new session.
 */
public final class SessionHolder {
    public static volatile String sessionId = "";

    private SessionHolder() {
    }
}
