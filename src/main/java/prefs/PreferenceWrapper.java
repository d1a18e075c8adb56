package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named preferences file (private unless a mode is given).
 */
public final class PreferenceWrapper {
    private PreferenceWrapper() {
    }

    public static SharedPreferences obtain(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences obtain(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
