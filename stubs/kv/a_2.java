// Stand-in for a library's log facade (kv, obfuscated, not served here): writes to the Android log.
package kv;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }
}
