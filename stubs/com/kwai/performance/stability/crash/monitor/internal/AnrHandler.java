// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: its ANR handler's stack-trace hook state.
package com.kwai.performance.stability.crash.monitor.internal;

/**
 * The SDK hooks Throwable.getStackTrace natively and records when a hooked call crashed; without the
 * native hook nothing sets the flag.
 */
public final class AnrHandler {
    private static volatile boolean sStackTraceCrashOccured;

    private AnrHandler() {
    }

    public static boolean getStackTraceCrashOccured() {
        return sStackTraceCrashOccured;
    }
}
