package com.velbeno.gifshow.log;

import com.velbeno.utility.singleton.Singleton;

/**
 * Resolves the LogManager2 singleton once, at class load; every caller then shares that instance.
 */
public final class LogManagerHolder {
    public static final LogManager2 logManager;
    /** The same manager, under the name the interceptors and reporters use. */
    public static final LogManager2 logger;

    static {
        Object logLifecycleManager = Singleton.get(LogManager2.class);
        logManager = (LogManager2) logLifecycleManager;
        logger = logManager;
    }

    /** Logs the url of the page whose bridge call this is, under the call's name. */
    public static void logUrl(String name, String url) {
        logManager.reportCustomEvent(name, url, null);
    }
}
