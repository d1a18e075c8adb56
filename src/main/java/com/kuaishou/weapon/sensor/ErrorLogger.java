package com.kuaishou.weapon.sensor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

/**
 * The collectors' small helpers: error logging, package and adb checks, system properties.
 */
public final class ErrorLogger {
    private static final String TAG = "WeaponSensor";

    private ErrorLogger() {
    }

    public static void log() {
        Log.w(TAG, "error");
    }

    public static void logError() {
        Log.w(TAG, "error");
    }

    public static void onError() {
        Log.w(TAG, "error");
    }

    /** A system property through SystemProperties; "" when absent. */
    public static String getProperty(String key) {
        return SystemProperties.get(key);
    }

    /** Whether USB debugging (adb) is switched on. */
    public static boolean isAdbEnabled(Context context) {
        try {
            return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Whether the package is installed on the device. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Throwable e) {
            return false;
        }
    }
}
