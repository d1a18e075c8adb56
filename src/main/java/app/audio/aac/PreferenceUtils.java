package app.audio.aac;

import android.content.SharedPreferences;

import okhttp3.EventListener;

/**
 * Writes one preference value; a null value removes the key.
 */
public final class PreferenceUtils {
    /** The event listeners of the image fetcher's client; none until a monitor sets them. */
    public static EventListener.Factory eventListenerFactory = call -> EventListener.NONE;

    private PreferenceUtils() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /** The text of prefix followed by value, built in a buffer of the given size. */
    public static String format(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }
}
