/*
 * SMS platform that opens the SMS app with the share text filled in, addressed to the entry
 * phoneNumber maps to in the encrypted phone contacts, when that entry is not empty. In every
 * other case, including an unset phoneNumber, it defers to SmsSharePlatform.shareLinkText.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.TextUtils;

import abtest.FTCommonHelper;

import java.util.HashMap;
import java.util.Map;

public class SmsDirectSharePlatform extends SmsSharePlatform {

    public String phoneNumber;

    public SmsDirectSharePlatform(KwaiActivity activity) {
        super(activity);
    }

    @Override
    public void shareLinkText(ShareModel shareModel, ShareListener shareListener) {
        Map<String, String> encryptPhoneMap = FTCommonHelper.getEncryptPhoneContacts(new TypeToken<Map<String, String>>() {
        }.getType());
        if (TextUtils.isEmpty(phoneNumber) || encryptPhoneMap == null || !encryptPhoneMap.containsKey(phoneNumber) || TextUtils.isEmpty(encryptPhoneMap.get(phoneNumber))) {
            super.shareLinkText(shareModel, shareListener);
        } else {
            // The field is overwritten with the mapped value, so a later call on the same instance
            // uses that value as its lookup key.
            phoneNumber = encryptPhoneMap.get(phoneNumber);
            String smsBody = buildShareText(shareModel);
            if (TextUtils.isEmpty(smsBody)) {
                smsBody = String.format("%s %s", shareModel.title, shareModel.shareUrl);
            }

            Uri uri = Uri.parse("smsto:");
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, uri);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address", phoneNumber);
            smsIntent.putExtra("sms_body", smsBody);
            // The result comes back through SmsDirectActivityResultListener. If no activity
            // handles the intent, the listener gets onError with an empty map.
            try {
                activity.startActivityForCallback(smsIntent, 2449, new SmsDirectActivityResultListener(this, shareListener));
            } catch (ActivityNotFoundException e) {
                Map<String, Object> resultParams = new HashMap<>();
                shareListener.onError(e, resultParams);
            }
        }
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_sms_direct;
    }
}
