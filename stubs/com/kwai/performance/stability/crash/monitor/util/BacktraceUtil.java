// Stand-in for the maker's crash monitor SDK (com.kwai.performance.stability.crash.monitor), which no registry serves: reads native backtraces.
package com.kwai.performance.stability.crash.monitor.util;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

    /**
     * The kernel's id of a Java thread, found by its name in /proc/self/task/&lt;tid&gt;/comm (which
     * keeps the first 15 characters); 0 when no thread or more than one has that name.
     */
    public static int getNativeThreadId(Thread thread) {
        String name = thread.getName();
        String comm = name.length() > 15 ? name.substring(0, 15) : name;
        File[] tasks = new File("/proc/self/task").listFiles();
        int found = 0;
        if (tasks != null) {
            for (File task : tasks) {
                try {
                    String taskName = new String(Files.readAllBytes(new File(task, "comm").toPath()),
                            StandardCharsets.UTF_8).trim();
                    if (taskName.equals(comm)) {
                        if (found != 0) {
                            return 0;
                        }
                        found = Integer.parseInt(task.getName());
                    }
                } catch (Exception e) {
                    // the thread ended while the folder was read
                }
            }
        }
        return found;
    }
}
