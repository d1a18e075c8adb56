// Stand-in for a library's log facade (kv, obfuscated, not served here): writes to the Android log.
package kv;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
