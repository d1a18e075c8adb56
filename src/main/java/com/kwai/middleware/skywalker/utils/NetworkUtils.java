/*
 * Looks up the system ConnectivityManager, preferring the application context. Also declares a
 * callback that reports an RSSI value and whether fetching it succeeded.
 */
package com.kwai.middleware.skywalker.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkUtils {

  public static ConnectivityManager getConnectivityManager(Context context) {
    Context applicationContext = context.getApplicationContext();
    // Uses the given context when getApplicationContext returns null. Any exception from
    // getSystemService becomes a null result, so callers must null-check.
    if (applicationContext == null) {
      applicationContext = context;
    }
    try {
      return (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    } catch (Exception e) {
      return null;
    }
  }

  public interface NetworkRssiFetchListener {
    void onFetchFinish(int rssi, boolean success);
  }
}
