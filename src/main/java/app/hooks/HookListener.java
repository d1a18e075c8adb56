package app.hooks;

/**
 * Told when one of the crash handler's system hooks could not be installed.
 */
public interface HookListener {
    void onError(String message, Throwable error);
}
