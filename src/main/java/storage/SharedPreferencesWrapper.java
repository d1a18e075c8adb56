package storage;

import android.content.SharedPreferences;

/**
 * Named preferences of a module, as the app environment hands them out.
 */
public class SharedPreferencesWrapper {
    public final SharedPreferences prefs;

    public SharedPreferencesWrapper(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
