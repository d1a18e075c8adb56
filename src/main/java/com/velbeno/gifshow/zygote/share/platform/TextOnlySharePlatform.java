/*
 * Presents the Twitter app as a share target. It is offered only when TwitterSignatureAvailability
 * accepts the signing certificate of com.twitter.android, and the subject is dropped from text
 * shares before sending.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;
import app.util7.ActivityContentHelper;

public class TextOnlySharePlatform extends DefaultSharePlatform {
    @Override
    public boolean isInstalled() {
        return checkAvailable(TextOnlySharePlatform.class, new TwitterSignatureAvailability(this));
    }

    public TextOnlySharePlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        // Resources are needed for the localized name; without them the fixed name "Twitter" is
        // returned.
        if (resources != null) {
            return ActivityContentHelper.getString(resources, R.string.share_platform_twitter);
        }
        return "Twitter";
    }

    @Override
    public void applyIntentFlags(Intent intent) {
        // Android's TextUtils.isEmpty treats null and "" alike. The subject is removed only when a
        // non-empty text extra exists, so intents carrying only a file keep their subject.
        if (!TextUtils.isEmpty(intent.getStringExtra("android.intent.extra.TEXT"))) {
            intent.removeExtra("android.intent.extra.SUBJECT");
        }
    }

    @Override
    public String getPackageName() {
        return "com.twitter.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_twitter;
    }

    @Override
    public String getKey() {
        return "twitter";
    }
}
