/*
 * Turns the activity result of a direct SMS share into a listener callback. RESULT_OK becomes
 * onSuccess, and any other result code becomes onCancel, each with a new empty map.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import java.util.Objects;

import callback.ActivityResultCallback;

public final class SmsDirectActivityResultListener implements ActivityResultCallback {
    public final SmsDirectSharePlatform platform;
    public final BaseSharePlatform.ShareListener listener;

    public SmsDirectActivityResultListener(SmsDirectSharePlatform platform, BaseSharePlatform.ShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    @Override // callback.ActivityResultCallback
    public final void onResult(int requestCode, int resultCode, Intent data) {
        Objects.requireNonNull(this.platform);
        if (resultCode == Activity.RESULT_OK) {
            this.listener.onSuccess(this.platform, new ArrayMap<>());
        } else {
            this.listener.onCancel(this.platform, new ArrayMap<>());
        }
    }
}
