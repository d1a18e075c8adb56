package com.velbeno.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the connection type: when Wi-Fi or mobile data becomes the connection (it was another
 * type or none before), posts OnWifiAvailable or OnMobileAvailable on the default event bus.
 */
public final class NetworkTypeMonitor extends BroadcastReceiver {

    /** Posted when Wi-Fi becomes the connection. */
    public static final class OnWifiAvailable {
    }

    /** Posted when mobile data becomes the connection. */
    public static final class OnMobileAvailable {
    }

    /** The type seen last (ConnectivityManager.TYPE_*), -1 for none. */
    private int mLastType;

    /** Starts following connectivity changes of the given context's application. */
    public NetworkTypeMonitor(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLastType = currentType(app);
        app.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static int currentType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = currentType(context);
        if (type == mLastType) {
            return;
        }
        mLastType = type;
        if (type == ConnectivityManager.TYPE_WIFI) {
            EventBus.getDefault().post(new OnWifiAvailable());
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            EventBus.getDefault().post(new OnMobileAvailable());
        }
    }
}
