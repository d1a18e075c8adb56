/*
 * Guards arguments and state by throwing when a boolean is false, and turns the active connection
 * into a short network type name. The check methods take no message and keep no state.
 * getNetworkType asks ConnectivityManager on each call, and for mobile links it groups the
 * telephony subtype by generation.
 */
package fenvelio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Argument and state checks that throw on a false condition, and the network type name that the
 * request parameters send as "net".
 */
public final class EngineTypeChecker {

    private EngineTypeChecker() {
    }

    /**
     * Acts exactly like checkArgument, since both throw IllegalArgumentException, so callers may
     * use either one.
     */
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** "wifi", "2g", "3g", "4g", "5g", "mobile", "unknown" or "none" when nothing is connected. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                info = cm.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            // Any exception while reading the connectivity service gives "unknown", not "none".
            return "unknown";
        }
        // A null service also leaves info null, so it reports "none", the same as a disconnected
        // network.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Links that are neither wifi nor mobile, such as ethernet or bluetooth, report "unknown".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Mobile subtypes not listed above, including NETWORK_TYPE_UNKNOWN, report the generic
            // "mobile".
            default:
                return "mobile";
        }
    }
}
