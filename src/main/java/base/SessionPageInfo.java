package base;

import app.devinfo.SessionHolder;

/**
 * The log session that page reports run in.
 */
public final class SessionPageInfo {
    private SessionPageInfo() {
    }

    /** The current session's id; empty until the logging module starts one. */
    public static String getSessionId() {
        return SessionHolder.sessionId;
    }
}
