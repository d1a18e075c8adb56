/*
 * Handles the outcome of the READ_CONTACTS permission request made by
 * SmsSharePlatform.shareLinkText. When the Boolean is true, it launches an intent for result with
 * request code 2449 through ActivityLauncher and reports the outcome via
 * FacebookStoryActivityResultCallback. Click logging happens only when the platform's
 * smsPermissionGranted flag shows the permission was not held before the prompt.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;

import com.velbeno.gifshow.api.share.ShareModel;

import aegon.chrome.base.ActivityLauncher;
import sharelog.ShareClickLogger;

import io.reactivex.functions.Consumer;

public final class SmsPermissionConsumer implements Consumer {

    public final SmsSharePlatform smsPlatform;
    public final ShareModel shareModel;
    public final BaseSharePlatform.ShareListener callback;

    @Override
    public final void accept(Object obj) {
        SmsSharePlatform smsshareplatform = smsPlatform;
        ShareModel sharemodel = shareModel;
        BaseSharePlatform.ShareListener sharelistener = callback;
        // The value is unboxed, so a null emission would throw NullPointerException.
        Boolean granted = (Boolean) obj;
        if (granted) {
            Intent intent = new Intent();
            ActivityLauncher.startForResult(smsshareplatform.activity, smsshareplatform, sharemodel, intent, 2449,
                    new FacebookStoryActivityResultCallback(smsshareplatform, sharelistener));
            // A continue click is logged only when the user granted the permission from the prompt
            // rather than already holding it.
            if (!smsshareplatform.smsPermissionGranted) {
                ShareClickLogger.logClick((new StringBuilder()).append("share_source=").append(sharemodel.shareSource).toString(),
                        "sms_authorization_continue_button");
            }
        } else if (!smsshareplatform.smsPermissionGranted) {
            ShareClickLogger.logClick((new StringBuilder()).append("share_source=").append(sharemodel.shareSource).toString(),
                    "sms_authorization_cancle_button");
        }
    }

    public SmsPermissionConsumer(SmsSharePlatform smsplatform, ShareModel sharemodel, BaseSharePlatform.ShareListener sharelistener) {
        smsPlatform = smsplatform;
        shareModel = sharemodel;
        callback = sharelistener;
    }
}
