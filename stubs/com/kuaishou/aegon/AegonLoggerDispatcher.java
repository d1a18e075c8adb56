// Stand-in for the Aegon network stack's logger list (the maker's Cronet-based native library, not served here).
package com.kuaishou.aegon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each request log line to every added logger. */
public final class AegonLoggerDispatcher {
    static final List<AegonLogger> sLoggers = new CopyOnWriteArrayList<>();

    private AegonLoggerDispatcher() {
    }

    public static void addLogger(AegonLogger logger) {
        sLoggers.add(logger);
    }

    public static void dispatch(String tag, String message) {
        for (AegonLogger logger : sLoggers) {
            logger.onLog(tag, message);
        }
    }
}
