package session;

/**
 * Told when the user id another process synced differs from the one this process holds.
 */
public interface UserIdListener {
    void onUserIdChanged(String userId);
}
