package com.velbeno.gifshow.util.store;

import android.content.SharedPreferences;

import abtest.DefaultPreferenceHelper;

/**
 * The app's default preference file, as the old settings were kept in it.
 */
public final class PreferenceStore {
    public static final SharedPreferences preferences = DefaultPreferenceHelper.preferences;

    private PreferenceStore() {
    }
}
