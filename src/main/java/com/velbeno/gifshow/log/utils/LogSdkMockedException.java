package com.velbeno.gifshow.log.utils;

/**
 * Thrown on purpose by the log SDK's test switches to exercise its error paths.
 */
public class LogSdkMockedException extends RuntimeException {
    public LogSdkMockedException(String message) {
        super(message);
    }
}
