/*
 * Writes the isCubeLazyInitEnabled flag into the CubeLazyInitPreferenceHelper file through
 * PrefsWriter. Unlike the sibling helpers, it keeps no key set and offers no getter.
 */
package abtest;

import android.content.SharedPreferences;

import aegon.chrome.base.i_2;
import prefs.PrefsWriter;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class CubeLazyInitHelper {
    public static final SharedPreferences preferences = (SharedPreferences) i_2.preferences("CubeLazyInitPreferenceHelper");

    static {
        Collections.synchronizedSet(new HashSet<>());
        new ConcurrentHashMap<>();
    }

    public static void setCubeLazyInitEnabled(boolean value) {
        PrefsWriter.d(preferences, "isCubeLazyInitEnabled", value);
    }
}
