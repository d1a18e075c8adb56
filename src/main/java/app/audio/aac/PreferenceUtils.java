package app.audio.aac;

import android.content.SharedPreferences;

/**
 * Writes one preference value; a null value removes the key.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }
}
