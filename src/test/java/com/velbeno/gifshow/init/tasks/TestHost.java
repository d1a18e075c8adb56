/*
 * Gives fixed answers for the host interface that the task tests bind by class name through
 * Singleton. It reports Robolectric's application, nobody logged in with user "0", no top
 * activity, and no device, token or session info. The environment is whatever
 * ServerEnvironmentProvider currently holds.
 */
package com.velbeno.gifshow.init.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.device.HostInterface;
import app.env.Environment;

import org.robolectric.RuntimeEnvironment;

/** The host the device hub reads in the tests: Robolectric's application, nobody signed in. */
public class TestHost implements HostInterface {
  @Override public Activity getTopActivity() { return null; }
  /**
   * Delegates to the provider at each call, so the tests see whichever environment it holds.
   */
  @Override public Environment getEnvironment() { return serverenv.ServerEnvironmentProvider.INSTANCE.get(); }
  /**
   * This is the same application the tests store in AppContextHolder.appContext.
   */
  @Override public Application getApplication() { return RuntimeEnvironment.getApplication(); }
  @Override public void initWebView(WebView webView) { }
  @Override public KeyValue getDeviceInfo() { return null; }
  @Override public KeyValue getTokenInfo() { return null; }
  @Override public KeyValue getSessionInfo() { return null; }
  @Override public boolean isLoggedIn() { return false; }
  /**
   * Matches the "0" user id the switch test puts back in AuthManager.
   */
  @Override public String getUserId() { return "0"; }
  /**
   * The only KeyValue getter that returns a value; the device, token and session getters return
   * null.
   */
  @Override public KeyValue getUserInfo() { return new KeyValue("ANDROID_TEST", "13"); }
  @Override public boolean isCompatMode() { return false; }
  @Override public boolean isDebugMode() { return false; }
  @Override public String getAppVersion() { return "1.0"; }
  @Override public String getDeviceId() { return "test-device"; }
  @Override public Resources getWrappedResources(Resources resources, Context context) { return resources; }
  @Override public boolean checkActivity(Activity activity) { return true; }
  @Override public FragmentActivity getFragmentActivity() { return null; }
}
