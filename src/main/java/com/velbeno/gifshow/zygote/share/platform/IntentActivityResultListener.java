/*
 * Maps an activity result onto a share listener for the stored platform. RESULT_OK calls onSuccess
 * and any other code calls onCancel, each with a new empty ArrayMap. When the listener is null
 * nothing happens, and requestCode and data are never read.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultCallback;
import androidx.collection.ArrayMap;

public final class IntentActivityResultListener implements ActivityResultCallback {
  public final BaseSharePlatform platform;
  public final BaseSharePlatform.ShareListener listener;

  public IntentActivityResultListener(
      BaseSharePlatform platform, BaseSharePlatform.ShareListener listener) {
    this.platform = platform;
    this.listener = listener;
  }

  @Override
  public final void onResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (listener != null) {
        listener.onSuccess(platform, new ArrayMap<>());
      }
    } else if (listener != null) {
      listener.onCancel(platform, new ArrayMap<>());
    }
  }
}
