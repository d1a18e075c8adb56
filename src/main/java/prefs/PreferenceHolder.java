package prefs;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;

/**
 * The home hub's preference file: cached category tags, the classify tab state and first-entry
 * flags.
 */
public final class PreferenceHolder {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("PreferenceHolder");

    private PreferenceHolder() {
    }
}
