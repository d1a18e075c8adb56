/*
 * Checks that the installed com.twitter.android package carries one specific signing certificate
 * before the Twitter share target is offered. It reads the package's signatures through the
 * platform's activity and compares each with a fixed hex string, and any match returns true.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;

import app.response.SharePanelResponse;

import java.util.Map;

public final class TwitterSignatureAvailability implements BaseSharePlatform.Availability {
    /**
     * Only its activity is used here, to reach the package manager.
     */
    public final TextOnlySharePlatform platform;

    // Accepts only a Twitter app signed with the expected certificate
    @Override
    public final boolean isAvailable() {
        // platform.activity is dereferenced directly, so it must be set when this runs.
        PackageManager packageManager = this.platform.activity.getPackageManager();
        Map<String, SharePanelResponse.SharePanelData> map = SharePlatformUtils.panelDataByKey;
        boolean z = false;
        try {
            // A package that is not installed throws NameNotFoundException, which is caught, so
            // the method returns false.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.twitter.android", 64);
            Signature[] signatureArr = packageInfo.signatures;
            // A null signature array also leads to false.
            if (signatureArr != null) {
                for (Signature signature : signatureArr) {
                    // toCharsString renders each signature as hex characters, compared exactly
                    // with the fixed string. The first equal entry returns true, and any other
                    // signer leaves the result false.
                    if ("3082025d308201c6a00302010202044bd76cce300d06092a864886f70d01010505003073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e6420526563686973301e170d3130303432373233303133345a170d3438303832353233303133345a3073310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f31163014060355040a130d547769747465722c20496e632e310f300d060355040b13064d6f62696c65311630140603550403130d4c656c616e642052656368697330819f300d06092a864886f70d010101050003818d003081890281810086233c2e51c62232d49cc932e470713d63a6a1106b38f9e442e01bc79ca4f95c72b2cb3f1369ef7dea6036bff7c4b2828cb3787e7657ad83986751ced5b131fcc6f413efb7334e32ed9787f9e9a249ae108fa66009ac7a7932c25d37e1e07d4f9f66aa494c270dbac87d261c9668d321c2fba4ef2800e46671a597ff2eac5d7f0203010001300d06092a864886f70d0101050500038181003e1f01cb6ea8be8d2cecef5cd2a64c97ba8728aa5f08f8275d00508d64d139b6a72c5716b40a040df0eeeda04de9361107e123ee8d3dc05e70c8a355f46dbadf1235443b0b214c57211afd4edd147451c443d49498d2a7ff27e45a99c39b9e47429a1dae843ba233bf8ca81296dbe1dc5c5434514d995b0279246809392a219b".equals(signature.toCharsString())) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // z is never set in this method, so reaching this line always returns false.
        return z;
    }

    public TwitterSignatureAvailability(TextOnlySharePlatform textOnlySharePlatform) {
        this.platform = textOnlySharePlatform;
    }
}
