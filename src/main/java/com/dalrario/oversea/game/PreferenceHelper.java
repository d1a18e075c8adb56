package com.dalrario.oversea.game;

import aegon.chrome.base.i_2;

/**
 * The app's named preference files (PreferenceContext.get(name)); the second argument names the
 * lookup and is not used.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    public static Object getPreferences(String name, String lookup) {
        return i_2.preferences(name);
    }

    public static Object get(String name, String lookup) {
        return i_2.preferences(name);
    }
}
