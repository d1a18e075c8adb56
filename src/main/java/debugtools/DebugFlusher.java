package debugtools;

import debug.Debugger;

/**
 * Writes out what a debugger holds.
 */
public final class DebugFlusher {

    private DebugFlusher() {
    }

    public static void flush(Debugger debugger) {
        if (debugger != null) {
            debugger.flush();
        }
    }
}
