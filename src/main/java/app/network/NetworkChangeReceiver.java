package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.devinfo.TokenManager;

/**
 * Hears connectivity changes for the device token code: once the device is online again, a
 * token request that failed for want of a network is made again. With always set (the started
 * command) it asks on every reconnect, otherwise only while a retry is owed.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public boolean always;

    public void init(boolean always) {
        this.always = always;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return;
        }
        if (this.always || TokenManager.pendingRetry) {
            TokenManager.getInstance(context).ensureToken(2);
        }
    }
}
