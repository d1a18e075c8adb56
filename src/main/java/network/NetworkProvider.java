package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * The system network services, looked up once from the application context handed to init.
 */
public final class NetworkProvider {
    public static ConnectivityManager connectivityManager;
    public static TelephonyManager telephonyManager;

    private NetworkProvider() {
    }

    public static void init(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * MCC and MNC of the registered network, e.g. "31026"; null before init or without telephony.
     */
    public static String getOperator() {
        return telephonyManager == null ? null : telephonyManager.getNetworkOperator();
    }
}
