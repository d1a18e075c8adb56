package ipclog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Flags shared with the app's other processes through the crash log, e.g. the stage a process
 * reached ("ExCatcher-flag").
 */
public final class IpcLogSink {
    public static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    private IpcLogSink() {
    }

    public static void put(String key, String value) {
        values.put(key, value);
    }
}
