package network;

import android.net.ConnectivityManager;

/**
 * Names a connectivity type (ConnectivityManager.TYPE_*) for the network statistics' text form.
 */
public final class NetworkUtils2 {

    private NetworkUtils2() {
    }

    /** "WIFI", "MOBILE", "NONE" for -1 (no connection), else the type's number. */
    public static String describeType(int type) {
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return "WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "MOBILE";
            case -1:
                return "NONE";
            default:
                return "TYPE_" + type;
        }
    }
}
