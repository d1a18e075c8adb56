package com.velbeno.gifshow.log;

/**
 * Whether a log manager has finished init in this process.
 */
public final class LogSdkState {
    public static volatile boolean inited;

    private LogSdkState() {
    }
}
