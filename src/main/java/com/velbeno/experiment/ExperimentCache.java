package com.velbeno.experiment;

import android.content.SharedPreferences;

/**
 * The user's last A/B config as received, kept in the user's file so the next start reads it
 * before a new one arrives.
 */
public final class ExperimentCache {
    private static final String KEY_CONFIG = "ab_config_json";

    public final String userId;
    private final SharedPreferences mPrefs;

    public ExperimentCache(ExperimentPreferences preferences, String userId) {
        this.userId = userId;
        mPrefs = preferences.forUser(userId);
    }

    public String load() {
        return mPrefs.getString(KEY_CONFIG, null);
    }

    public void save(String configJson) {
        mPrefs.edit().putString(KEY_CONFIG, configJson).apply();
    }
}
