package com.velbeno.gifshow.log;

/**
 * Custom events of the native catchers, sent through the app's log manager.
 */
public final class CustomEventLogger {
    public static final CustomEventLogger INSTANCE = new CustomEventLogger();

    private CustomEventLogger() {
    }

    public void addCustomEvent(String key, String value) {
        LogManagerHolder.logManager.logCustomEvent(key, value, 0);
    }
}
