/*
 * Writes log messages to logcat with the module name in brackets before the message. The shared
 * printer clamps the level into logcat's range and prints the raw message when formatting fails.
 */
package downloadlog;

import android.util.Log;

/**
 * The module logger's printer: lines go to logcat as "[module] tag: message".
 */
public final class DownloadLogger {
    public static final Printer printer = new Printer();

    private DownloadLogger() {
    }

    /** Prints at a level; levels above ERROR print as ERROR. */
    public static final class Printer {
        public void print(String module, int level, String tag, String msg, Object[] args) {
            // Clamps into VERBOSE..ERROR: level 9 prints at ERROR (6), and level 0 prints at
            // VERBOSE (2).
            int priority = Math.max(Log.VERBOSE, Math.min(level, Log.ERROR));
            Log.println(priority, tag, "[" + module + "] " + format(msg, args));
        }

        public void debug(String module, String tag, String msg, Object... args) {
            print(module, Log.DEBUG, tag, msg, args);
        }

        public void info(String module, String tag, String msg, Object... args) {
            print(module, Log.INFO, tag, msg, args);
        }

        private static String format(String msg, Object[] args) {
            if (msg == null || args == null || args.length == 0) {
                return String.valueOf(msg);
            }
            try {
                return String.format(msg, args);
            } catch (RuntimeException e) {
                return msg;
            }
        }
    }
}
