package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a named SharedPreferences file in the given mode.
 */
public interface SharedPreferencesProvider {

    SharedPreferences obtain(Context context, String name, int mode);
}
