package app.callback2;

/**
 * Hears the device token once it is known, or why it could not be had.
 */
public interface ResultCallback {
    void onSuccess(String token);

    void onFailed(int code, String message);
}
