package session;

import java.util.UUID;

/**
 * The key of this process's log session, made once when first read.
 */
public final class SessionHolder {
    public static final String sessionKey = UUID.randomUUID().toString();

    private SessionHolder() {
    }
}
