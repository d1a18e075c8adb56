/*
 * Describes KakaoTalk as a third-party share target built on AbstractFunctionPlatform, with a
 * fixed display name, key, package name and resource id. Its only change to outgoing intents is in
 * applyIntentFlags, which strips the subject extra and adds FLAG_ACTIVITY_CLEAR_TASK. Other extras
 * and earlier flags stay as they were.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public class KakaoTalkPlatform extends AbstractFunctionPlatform {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    public KakaoTalkPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public void applyIntentFlags(Intent intent) {
        // EXTRA_SUBJECT is always dropped, whatever the text holds, and FLAG_ACTIVITY_CLEAR_TASK
        // is added.
        intent.removeExtra("android.intent.extra.SUBJECT");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The resources argument is unused, so the label is fixed.
        return "KakaoTalk";
    }

    @Override
    public String getPackageName() {
        return "com.kakao.talk";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_kakaotalk;
    }

    @Override
    public String getKey() {
        return "kakaotalk";
    }
}
