package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named private preferences file.
 */
public final class PreferenceWrapper {
    private PreferenceWrapper() {
    }

    public static SharedPreferences obtain(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
