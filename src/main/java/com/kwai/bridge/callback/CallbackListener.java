/*
 * Receives the outcome of a bridge call: either the result data, or an error code, message and
 * extra bundle.
 */
package com.kwai.bridge.callback;

import android.os.Bundle;

import app.bridge3.BridgeRequestContext;

public interface CallbackListener {
  public void onSuccess(BridgeRequestContext context, Object data);

  public void onError(
      BridgeRequestContext context, int errorCode, String errorMessage, Bundle extra);
}
