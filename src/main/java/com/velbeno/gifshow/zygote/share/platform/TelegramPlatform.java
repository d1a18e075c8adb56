/*
 * Describes Telegram as a third-party share target with its package, key and id; sending and
 * availability come from DefaultSharePlatform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import app.util7.ActivityContentHelper;

public class TelegramPlatform extends DefaultSharePlatform {
    @Override
    public ShareChannelType getChannelType() {
        return ShareChannelType.THIRD_PARTY;
    }

    public TelegramPlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // The localized string is used when resources are given; a null Resources falls back to
        // the fixed name "Telegram".
        if (resources != null) {
            return ActivityContentHelper.getString(resources, R.string.share_platform_telegram);
        }
        return "Telegram";
    }

    @Override
    public String getPackageName() {
        return "org.telegram.messenger";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_telegram;
    }

    @Override
    public String getKey() {
        return "telegram";
    }
}
