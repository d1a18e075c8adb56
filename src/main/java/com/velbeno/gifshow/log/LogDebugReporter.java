package com.velbeno.gifshow.log;

/**
 * Reports the log SDK's own troubles as custom events through the log manager.
 */
public final class LogDebugReporter {
    public static final LogDebugReporter INSTANCE = new LogDebugReporter();

    private LogDebugReporter() {
    }

    public void report(String key, String value) {
        if (LogSdkState.inited) {
            LogManagerHolder.logManager.logCustomEvent(key, value);
        }
    }
}
