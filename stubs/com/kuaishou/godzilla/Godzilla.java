// Stand-in for the maker's native-library loader and logger (com.kuaishou.godzilla, not served here): its log calls go to the Android log.
package com.kuaishou.godzilla;

import android.util.Log;

/**
 * Logging entry of the library.
 */
public final class Godzilla {
    private Godzilla() {
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
