package abtestprefs;

import android.content.SharedPreferences;

/**
 * Hands out the ids of the A/B log events, one more than the last, kept across starts.
 */
public final class SequenceIdStore {
    private static final String KEY = "unique_seq_id";
    private final SharedPreferences mPrefs;

    public SequenceIdStore(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public synchronized long nextId() {
        long id = mPrefs.getLong(KEY, 0L) + 1;
        mPrefs.edit().putLong(KEY, id).apply();
        return id;
    }
}
