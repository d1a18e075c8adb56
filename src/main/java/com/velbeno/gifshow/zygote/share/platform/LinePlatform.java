/*
 * Describes LINE as a share target by name, key, package, platform id and a secondary drawable id,
 * leaving sending and availability to DefaultSharePlatform.
 */
package com.velbeno.gifshow.zygote.share.platform;

import android.content.res.Resources;

import com.torrotra.snaplaycoin.R;
import com.velbeno.gifshow.activity.KwaiActivity;

public final class LinePlatform extends DefaultSharePlatform {
    /**
     * Builds the platform without an activity, through DefaultSharePlatform's no-argument
     * constructor.
     */
    public LinePlatform() {
    }

    public LinePlatform(KwaiActivity kwaiActivity) {
        super(kwaiActivity);
    }

    @Override
    public String getDisplayName(Resources resources) {
        return "LINE";
    }

    @Override
    public int getSecondaryId() {
        return R.drawable.ic_share_line;
    }

    @Override
    public String getPackageName() {
        return "jp.naver.line.android";
    }

    @Override
    public int getPlatformId() {
        return R.id.platform_id_line;
    }

    @Override
    public String getKey() {
        return "LINE";
    }
}
