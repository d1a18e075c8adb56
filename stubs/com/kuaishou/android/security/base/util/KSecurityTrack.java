// Stand-in for the security SDK's tracking hook (the maker's native security library, not served here).
package com.kuaishou.android.security.base.util;

/**
 * Holds the app's track callback, through which the SDK reads the app's launch state and sends its
 * own log lines and reports.
 */
public final class KSecurityTrack {

    /** Severity of a log line the SDK sends. */
    public enum LEVEL {
        DEBUG, INFO, WARN, ERROR
    }

    /** What the app tells the SDK about itself, and where the SDK's logs and reports go. */
    public interface IKSecurityTrackCallback {
        long getAppStartTime();

        long getHomeStartTime();

        int getLaunchSource();

        String getSessionId();

        boolean isAppOnForeground();

        boolean isColdStart();

        void logsdkReport(String key, String value);

        void log(LEVEL level, String tag, String message, Throwable error);
    }

    private static volatile IKSecurityTrackCallback sDelegate;

    private KSecurityTrack() {
    }

    public static void setDelegate(IKSecurityTrackCallback delegate) {
        sDelegate = delegate;
    }

    public static IKSecurityTrackCallback getDelegate() {
        return sDelegate;
    }
}
