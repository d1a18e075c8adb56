package logout;

/**
 * Told when a logout has finished.
 */
public interface LogoutCallback {
    void onLogoutFinished();
}
