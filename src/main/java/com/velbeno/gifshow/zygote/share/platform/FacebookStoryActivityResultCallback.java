/*
 * Maps a story-share activity result onto a share listener. An OK result reports success, a
 * cancelled one reports cancel, and anything else reports a generic error, each with a new empty
 * map.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultCallback;
import androidx.collection.ArrayMap;

public final class FacebookStoryActivityResultCallback implements ActivityResultCallback {

    public final SmsSharePlatform platform;
    public final BaseSharePlatform.ShareListener callback;

    @Override
    public final void onResult(int requestCode, int resultCode, Intent data) {
        SmsSharePlatform smsshareplatform = platform;
        BaseSharePlatform.ShareListener sharelistener = callback;
        // The request code and returned Intent play no part, and every branch first checks the
        // listener for null.
        if (resultCode == Activity.RESULT_OK) {
            if (sharelistener != null) {
                sharelistener.onSuccess(smsshareplatform, new ArrayMap<>());
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (sharelistener != null) {
                sharelistener.onCancel(smsshareplatform, new ArrayMap<>());
            }
        } else if (sharelistener != null) {
            // This branch passes an exception instead of the platform, so listeners cannot tell
            // which platform failed.
            sharelistener.onError(new Exception("Unknown Exception"), new ArrayMap<>());
        }
    }

    public FacebookStoryActivityResultCallback(SmsSharePlatform smsshareplatform, BaseSharePlatform.ShareListener sharelistener) {
        platform = smsshareplatform;
        callback = sharelistener;
    }
}
