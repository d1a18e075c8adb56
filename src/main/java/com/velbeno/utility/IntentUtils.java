package com.velbeno.utility;

import android.content.Intent;
import android.util.Log;

import java.io.Serializable;

import app.device.DeviceInfo2;

/**
 * Reads intent extras without letting a bad parcel from another app crash the caller: a read that
 * throws gives the default (or null).
 */
public final class IntentUtils {

    private static final String TAG = "IntentUtils";

    private IntentUtils() {
    }

    public static String getStringExtra(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (Throwable e) {
            Log.e(TAG, "getStringExtra " + name, e);
            return null;
        }
    }

    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        try {
            return intent.getIntExtra(name, defaultValue);
        } catch (Throwable e) {
            Log.e(TAG, "getIntExtra " + name, e);
            return defaultValue;
        }
    }

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        try {
            return intent.getBooleanExtra(name, defaultValue);
        } catch (Throwable e) {
            Log.e(TAG, "getBooleanExtra " + name, e);
            return defaultValue;
        }
    }

    public static Serializable getSerializable(Intent intent, String name) {
        try {
            return intent.getSerializableExtra(name);
        } catch (Throwable e) {
            Log.e(TAG, "getSerializable " + name, e);
            return null;
        }
    }

    public static boolean hasExtra(Intent intent, String name) {
        try {
            return intent.hasExtra(name);
        } catch (Throwable e) {
            Log.e(TAG, "hasExtra " + name, e);
            return false;
        }
    }

    /**
     * The debug setup of the app, which unlocks the demo switches read from the preferences.
     */
    public static boolean isDebugMode() {
        return !DeviceInfo2.isReleaseBuild;
    }

    public static Serializable getSerializableExtra(Intent intent, String name) {
        return getSerializable(intent, name);
    }
}
