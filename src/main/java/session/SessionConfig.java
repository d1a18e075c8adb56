package session;

/**
 * The state of the user session sync: 0 before it was set up, 1 after.
 */
public final class SessionConfig {
    public static volatile int state;

    private SessionConfig() {
    }
}
