/*
 * RxJava consumer that handles the Boolean outcome of an SMS authorization request for an
 * SmsSharePlatform share. If it was granted, it launches an empty intent with request code 2449
 * and passes the result to the listener through FacebookActivityResultCallback. In both cases it
 * logs which button was clicked, with the share source, while the platform's smsPermissionGranted
 * flag is false.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;

import com.velbeno.gifshow.api.share.ShareModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import sharelog.ShareClickLogger;

public final class SmsAuthorizationConsumer implements Consumer {
    public final SmsSharePlatform platform;
    public final ShareModel model;
    public final BaseSharePlatform.ShareListener listener;

    public SmsAuthorizationConsumer(SmsSharePlatform platform, ShareModel model, BaseSharePlatform.ShareListener listener) {
        this.platform = platform;
        this.model = model;
        this.listener = listener;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The value must be a Boolean; any other type throws ClassCastException, and a null value
        // throws NullPointerException when it is unboxed below.
        Boolean granted = (Boolean) obj;
        Objects.requireNonNull(this.platform);
        if (granted) {
            Intent intent = new Intent();
            aegon.chrome.base.ActivityLauncher.startForResult(this.platform.activity, this.platform, this.model, intent, 2449,
                    new FacebookActivityResultCallback(this.platform, this.listener));
            // The continue click is logged only while smsPermissionGranted is false.
            if (!this.platform.smsPermissionGranted) {
                ShareClickLogger.logClick(new StringBuilder("share_source=").append(this.model.shareSource).toString(),
                        "sms_authorization_continue_button");
            }
        } else if (!this.platform.smsPermissionGranted) {
            ShareClickLogger.logClick(new StringBuilder("share_source=").append(this.model.shareSource).toString(),
                    "sms_authorization_cancle_button");
        }
    }
}
