package process;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-value notes kept for crash reports, e.g. which stage a process was in.
 */
public final class CrashReportLog {
    public static final ConcurrentHashMap<String, String> entries = new ConcurrentHashMap<>();

    private CrashReportLog() {
    }

    public static void log(String key, String value) {
        entries.put(key, value);
    }
}
