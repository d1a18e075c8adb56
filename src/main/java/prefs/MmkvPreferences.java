package prefs;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.holder.AppHolder;

/**
 * Named preference stores. The MMKV native store is not loaded in this build (loaded stays
 * false), so each name maps to the plain preference file of the Application's base context.
 */
public final class MmkvPreferences {
    public static volatile boolean loaded;
    /** The stores opened so far, by name; none while MMKV is not loaded. */
    public static final java.util.HashMap<String, MmkvPreferences> instances = new java.util.HashMap<>();

    private MmkvPreferences() {
    }

    public static SharedPreferences getPreferences(String name) {
        ContextWrapper application = AppHolder.current;
        Context base = application.getBaseContext();
        return base.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
