// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: its ANR handler's stack-trace hook state and the ANR trace files it is handed.
package com.kwai.performance.stability.crash.monitor.internal;

import android.os.Process;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * The SDK hooks Throwable.getStackTrace natively and records when a hooked call crashed; without the
 * native hook nothing sets the flag.
 */
public final class AnrHandler {
    private static volatile boolean sStackTraceCrashOccured;
    /** The header line of a process's part of an ANR trace file: "----- pid 1234 at 2024-01-01 10:00:00 -----". */
    public static final Pattern r = Pattern.compile("-{5} pid \\d+ at .*");
    /** This process's id, as the trace headers name it. */
    public static final int q = Process.myPid();
    /** Where this process's ANR trace files are handed. */
    public static final TraceFiles o = new TraceFiles();

    private AnrHandler() {
    }

    public static boolean getStackTraceCrashOccured() {
        return sStackTraceCrashOccured;
    }

    /** The ANR trace files of this process, kept in the order they were handed on. */
    public static final class TraceFiles {
        /** How many trace files were handed on; the next one's index. */
        public final AtomicInteger b = new AtomicInteger();
        public final List<String> paths = new CopyOnWriteArrayList<>();

        public void b(String path, int index) {
            paths.add(path);
        }
    }
}
