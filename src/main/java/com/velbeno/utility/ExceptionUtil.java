package com.velbeno.utility;

import com.velbeno.bugly.CrashReporter;

/**
 * Reports a caught exception to the crash reporter without crashing.
 */
public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static void logException(Throwable throwable) {
        CrashReporter.logException(throwable);
    }
}
