package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;

import activityresult.ActivityResultCallback;
import collections.ParamMap;

/**
 * Same mapping as ShareActivityResultListener: -1 (RESULT_OK) means success, anything else means
 * failure.
 */
public final class IntentActivityResultListener implements ActivityResultCallback {
  public final BaseSharePlatform platform;
  public final BaseSharePlatform.ShareListener listener;

  public IntentActivityResultListener(
      BaseSharePlatform platform, BaseSharePlatform.ShareListener listener) {
    this.platform = platform;
    this.listener = listener;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // requestCode and data are ignored, and a null listener is skipped.
    if (resultCode == -1) {
      if (listener != null) {
        listener.onShareSuccess(platform, new ParamMap<>());
      }
    } else if (listener != null) {
      listener.onShareFailure(platform, new ParamMap<>());
    }
  }
}
