package app.storage;

import android.content.SharedPreferences;

/**
 * The remote config client's settings file; writes hold lock.
 */
public class SharedPreferenceStore {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
