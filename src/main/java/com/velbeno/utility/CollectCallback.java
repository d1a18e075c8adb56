package com.velbeno.utility;

import android.util.Log;

import app.callback2.ResultCallback;

/**
 * Receives the device token (egid) request's result; the start only logs it.
 */
public class CollectCallback implements ResultCallback {
    private static final String TAG = "CollectCallback";

    public void onSuccess(String token) {
        Log.i(TAG, "device token ready");
    }

    public void onFailed(int code, String message) {
        Log.w(TAG, "device token request failed: " + code + " " + message);
    }
}
