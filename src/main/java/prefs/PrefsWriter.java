package prefs;

import android.content.SharedPreferences;

/**
 * Boolean preference writes.
 */
public final class PrefsWriter {

    /**
     * Stores value under key and applies the edit.
     */
    public static void d(SharedPreferences prefs, String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
