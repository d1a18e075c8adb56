/*
 * Passes the result of a share activity on to the listener, naming the platform given at
 * construction. Both fields are final, so one instance serves one share attempt.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultCallback;
import androidx.collection.ArrayMap;

public final class ShareActivityResultListener implements ActivityResultCallback {
  public final BaseSharePlatform platform;
  public final BaseSharePlatform.ShareListener listener;

  public ShareActivityResultListener(
      BaseSharePlatform platform, BaseSharePlatform.ShareListener listener) {
    this.platform = platform;
    this.listener = listener;
  }

  @Override
  public final void onResult(int requestCode, int resultCode, Intent data) {
    // Every code but RESULT_OK, including a cancel, is treated as failure.
    // requestCode and data are ignored.
    if (resultCode == Activity.RESULT_OK) {
      if (listener != null) {
        // Each callback gets a new, empty map, so the listener receives no details from the result
        // Intent.
        listener.onSuccess(platform, new ArrayMap<>());
      }
    } else if (listener != null) {
      listener.onCancel(platform, new ArrayMap<>());
    }
  }
}
