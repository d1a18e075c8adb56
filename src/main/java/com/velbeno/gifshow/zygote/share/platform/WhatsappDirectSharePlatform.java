/*
 * WhatsApp platform that opens a chat with the share text, addressed to the entry phoneNumber maps
 * to in the encrypted phone contacts, when that entry is not empty. Otherwise it falls back to the
 * InstalledAppPlatform link-text share. The number is also copied to the clipboard by a posted
 * WhatsappPhoneCopyTask.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.init.IInitFeaturePlugin;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.utility.Handlers;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import abtest.FTCommonHelper;

import java.util.HashMap;
import java.util.Map;

public class WhatsappDirectSharePlatform extends InstalledAppPlatform {

    public String phoneNumber;

    public WhatsappDirectSharePlatform(KwaiActivity activity) {
        super(activity);
    }

    @Override
    public void shareLinkText(ShareModel shareModel, ShareListener shareListener) {
        Map<String, String> encryptPhoneMap = FTCommonHelper.getEncryptPhoneContacts(new TypeToken<Map<String, String>>() {
        }.getType());
        if (TextUtils.isEmpty(phoneNumber) || encryptPhoneMap == null || !encryptPhoneMap.containsKey(phoneNumber) || TextUtils.isEmpty(encryptPhoneMap.get(phoneNumber))) {
            super.shareLinkText(shareModel, shareListener);
        } else {
            // The field is overwritten with the mapped value, so a later call uses that value as
            // its lookup key.
            phoneNumber = encryptPhoneMap.get(phoneNumber);
            String smsBody = buildShareText(shareModel);
            if (TextUtils.isEmpty(smsBody)) {
                smsBody = String.format("%s %s", shareModel.title, shareModel.shareUrl);
            }
            try {
                // The task reads phoneNumber when it runs, not when it is posted, so it may copy
                // the value with the country-code prefix added below.
                Handlers.post(new WhatsappPhoneCopyTask(this));

                String countryCode = PluginManager.get(IInitFeaturePlugin.class).getCountryCode();
                if (!phoneNumber.startsWith("+")) {
                    // A number without + gets + and the country code in front: 5551234 with code
                    // 62 becomes +625551234.
                    phoneNumber = "+" + countryCode + phoneNumber;
                }
                // Only the text is URI-encoded; the number is inserted as it is.
                String formattedInfo = String.format("whatsapp://send?phone=%s&text=%s", phoneNumber, Uri.encode(smsBody));
                Intent intent = new Intent();
                intent.setPackage("com.whatsapp");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse(formattedInfo);
                intent.setData(uri);
                activity.startActivityForCallback(intent, 2449, new WhatsappDirectActivityResultListener(this, shareListener));
            } catch (Exception e) {
                Map<String, Object> resultParams = new HashMap<>();
                shareListener.onError(e, resultParams);
            }
        }
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_whatsapp_direct;
    }
}
