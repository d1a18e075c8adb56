package androidx.appcompat.widget;

import android.content.SharedPreferences;

/**
 * App helpers the shrinker moved into this package: a builder with a separator and int
 * preference writes.
 */
public final class e_2 {

    public static StringBuilder b(String text, char separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(separator);
        return builder;
    }

    /**
     * Stores value under key and applies the edit.
     */
    public static void d(SharedPreferences prefs, String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
