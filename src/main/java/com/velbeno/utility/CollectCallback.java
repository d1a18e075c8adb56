package com.velbeno.utility;

import android.util.Log;

/**
 * Receives the result of a device id request; the start only logs it.
 */
public class CollectCallback {
    private static final String TAG = "CollectCallback";

    public void onSuccess(String deviceId) {
        Log.i(TAG, "device id ready");
    }

    public void onFailed(int code, String message) {
        Log.w(TAG, "device id request failed: " + code + " " + message);
    }
}
