package app.reflow.config;

import android.content.SharedPreferences;

import app.lazy.ConfigFactory;
import app.lazy.ConfigValue;
import app.video.VideoConfigDescriptor;

public final class SharedPrefsHolder {
    /**
     * This is always null; getPrefs is static, so calls through it still work.
     */
    public static final SharedPrefsHolder EMPTY = null;
    public static final ConfigValue prefsLazy;

    static {
        prefsLazy = ConfigFactory.create(VideoConfigDescriptor.PREFERENCES);
    }


    /**
     * Casts the value held by prefsLazy to SharedPreferences on every call.
     */
    public static final SharedPreferences getPrefs() {
        SharedPreferences preferences = (SharedPreferences) prefsLazy.getValue();
        return preferences;
    }
}
