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

    /** The MAC address the collectors' store kept; "" when none. */
    public static String readMacAddress(DeviceIdParams params) {
        return params.store.getStringWithDefault(DeviceIdParams.KEY_MAC, "");
    }

    /** The first six-byte hardware address of the device's interfaces, as AA:BB:..; "" when none. */
    public static String readDefaultMacAddress() {
        try {
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable e) {
            onError();
        }
        return "";
    }
}
