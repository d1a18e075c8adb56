/*
 * Collects timestamped startup log lines in a static in-memory list while the enabled flag is set.
 * Each call formats the current time with a shared millisecond-precision formatter, adds the
 * process name and tag, and appends the line to logs.
 */
package app.startup5;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.runtime.ProcessNameHolder;

import kotlin.jvm.internal.Intrinsics;

public final class StartupLogger {
    public static final List<String> logs;
    public static final StartupLogger instance = null;
    public static final SimpleDateFormat dateFormat;
    /**
     * When cleared, logWithTag returns before any formatting, so nothing is added.
     */
    public static boolean enabled = true;

    static {
        List<String> arrayList = new ArrayList<>();
        logs = arrayList;
        // Locale.US fixes the formatting locale, so the timestamp layout does not change with the
        // device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public static final void logWithTag(String tag, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (!enabled) {
            return;
        }
        // Line shape: time, "/", the process name, " TAG/", tag, ": ", message.
        String line = dateFormat.format(new Date(System.currentTimeMillis())) + "/" + ProcessNameHolder.getProcessName() + " TAG/" + tag + ": " + message;
        ((ArrayList) logs).add(line);
    }
}
