/*
 * Keeps one lazily created instance that wraps the SharedPreferences file weapon_sensor_store.
 * Reads take a default, and writes go through apply.
 */
package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The collectors' small key-value store, one preference file per process.
 */
public final class ConfigStore {
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile ConfigStore sInstance;
    public final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("weapon_sensor_store", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigStore.class) {
                if (sInstance == null) {
                    // The application context is kept when there is one, so that the singleton
                    // does not hold an activity.
                    sInstance = new ConfigStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Stores the value; a failing write is dropped. */
    public void putStringSafe(String key, String value) {
        try {
            // apply writes to disk in the background, so a disk failure is not reported here.
            prefs.edit().putString(key, value).apply();
        } catch (Throwable ignored) {
        }
    }
}
