package config;

/**
 * Tells whether the app is in the foreground, and the retry count the runtime settings give.
 */
public interface ForegroundProvider {
    boolean isAppOnForeground();

    Object getRetryCount();
}
