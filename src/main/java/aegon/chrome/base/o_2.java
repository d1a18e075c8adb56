package aegon.chrome.base;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared helpers the shrinker gathered here: concatenation, concurrent sets and string
 * preference writes.
 */
public final class o_2 {

    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A new thread-safe set.
     */
    public static <T> Set<T> newConcurrentSet() {
        return Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
    }

    /**
     * Logs a caught exception under tag: the message is appended to the text already started.
     */
    public static void logError(Throwable e, StringBuilder message, String tag) {
        drm.ErrorLogger.logError(e, message, tag);
    }

    /**
     * Stores value under key and applies the edit.
     */
    public static void putString(SharedPreferences prefs, String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
