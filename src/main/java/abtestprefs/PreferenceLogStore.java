package abtestprefs;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * The experiments whose entrance was logged, by key, with the time it was logged; kept in one
 * preference file.
 */
public final class PreferenceLogStore {
    private final SharedPreferences mPrefs;

    public PreferenceLogStore(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** The time the key's entrance was last logged; 0 when never. */
    public long getLoggedTime(String key) {
        return mPrefs.getLong(key, 0L);
    }

    public void markLogged(String key, long time) {
        mPrefs.edit().putLong(key, time).apply();
    }

    public Map<String, ?> getAll() {
        return mPrefs.getAll();
    }
}
