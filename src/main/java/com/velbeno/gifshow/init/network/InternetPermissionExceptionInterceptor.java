/*
 * Turns a network call that fails for lack of permission into a user-facing alert, then lets the
 * failure continue to the caller as an IOException.
 */
package com.velbeno.gifshow.init.network;

import androidx.fragment.app.FragmentActivity;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.Box;
import com.velbeno.gifshow.widget.ConnectionPopupLogger;

import app.device.DeviceInfo2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import netcheck.DynamicTabsConfig;

public class InternetPermissionExceptionInterceptor implements Interceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    try {
      return chain.proceed(chain.request());
    } catch (Throwable e) {
      // The alert and the popup report happen only when the error is a SecurityException or
      // carries the missing-INTERNET message, and only while a GifshowActivity is the current
      // activity.
      if (("Permission denied (missing INTERNET permission?)".equals(e.getMessage()) || e instanceof SecurityException) && DeviceInfo2.getHostInterface().getCurrentActivity() instanceof GifshowActivity) {
        FragmentActivity activity = DeviceInfo2.getHostInterface().getCurrentActivity();
        DynamicTabsConfig callback = DynamicTabsConfig.INSTANCE;
        Box.showAlert(activity, null, activity.getString(R.string.d_2), R.string.dfo, -1, callback);
        ConnectionPopupLogger.reportNoNetPopup();
      }
      // Any other throwable is wrapped, so this interceptor only lets IOException out of
      // intercept.
      if (e instanceof IOException) {
        throw e;
      }
      throw new IOException(e);
    }
  }
}
