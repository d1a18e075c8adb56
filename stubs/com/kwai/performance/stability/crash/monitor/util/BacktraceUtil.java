// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: reads native backtraces.
package com.kwai.performance.stability.crash.monitor.util;

import unwind.Backtrace;

/**
 * Helpers over native backtraces.
 */
public final class BacktraceUtil {
    private BacktraceUtil() {
    }

    /** Whether the thread waits in the message queue: its top native frame is nativePollOnce. */
    public static boolean isNativePollOnce(Backtrace backtrace) {
        return backtrace != null && backtrace.frames != null && backtrace.frames.length > 0
                && backtrace.frames[0] != null && backtrace.frames[0].contains("nativePollOnce");
    }
}
