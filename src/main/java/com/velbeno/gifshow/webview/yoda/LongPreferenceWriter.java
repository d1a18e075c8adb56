package com.velbeno.gifshow.webview.yoda;

import android.content.SharedPreferences;

/**
 * Long preference writes, applied at once.
 */
public final class LongPreferenceWriter {

    /**
     * Stores value under key and applies the edit.
     */
    public static void putLong(SharedPreferences sp, String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
