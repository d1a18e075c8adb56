package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;

import androidx.collection.ArrayMap;

import callback.ActivityResultCallback;

/**
 * The end of a direct WhatsApp chat: RESULT_OK is a success, every other result a cancel.
 */
public final class WhatsappDirectActivityResultListener implements ActivityResultCallback {
    public final WhatsappDirectSharePlatform platform;
    public final BaseSharePlatform.ShareListener listener;

    public WhatsappDirectActivityResultListener(WhatsappDirectSharePlatform platform, BaseSharePlatform.ShareListener listener) {
        this.platform = platform;
        this.listener = listener;
    }

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onSuccess(platform, new ArrayMap<>());
        } else {
            listener.onCancel(platform, new ArrayMap<>());
        }
    }
}
