/*
 * Hands a runtime permission request for one or more permissions to a host implementation bound to
 * an Activity.
 */
package com.kwai.frog.game.service;

import android.app.Activity;

public interface IFrogPermissionRequestProxy {

  void requestPermissions(Activity activity, String... permissions);
}
