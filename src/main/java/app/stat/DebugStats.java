package app.stat;

import app.runtime.IpcLogSink;

/**
 * Named values that start-up records for the crash and debug logs (e.g. how long the async
 * scheduler waited for the main thread); a later record under a name replaces the earlier.
 */
public final class DebugStats {

    private DebugStats() {
    }

    public static void record(String name, Object value) {
        IpcLogSink.putRuntimeValue(name, value);
    }
}
