package com.velbeno.gifshow.log;

/**
 * Logs a named event with its JSON params through the app's log manager.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public void logEvent(String name, String params) {
        LogManagerHolder.logManager.logEvent(name, params);
    }
}
