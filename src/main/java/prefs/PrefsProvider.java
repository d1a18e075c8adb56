package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named preferences file in the given mode.
 */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences obtain(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
