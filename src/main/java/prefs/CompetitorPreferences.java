package prefs;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import aegon.chrome.base.o_2;

import java.util.Set;

/**
 * The preference file that keeps the data sizes measured for the competing apps
 * ("MusicallyUsedSize", "SSUgcUsedSize"); keys read are noted in usedKeys.
 */
public final class CompetitorPreferences {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("CompetitorPreferences");
    public static final Set<String> usedKeys = o_2.newConcurrentSet();

    private CompetitorPreferences() {
    }

    /** Keeps one measured size under its key. */
    public static void putSize(String key, long size) {
        usedKeys.add(key);
        preferences.edit().putLong(key, size).apply();
    }
}
