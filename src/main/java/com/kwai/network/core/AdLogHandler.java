package com.kwai.network.core;

/** Receives the ad SDK's log lines (AdLoggerImpl is the default). */
public interface AdLogHandler {
    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logWarn(String tag, String message);

    void logError(String tag, String message);

    void logException(Throwable e);
}
