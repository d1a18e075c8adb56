package com.velbeno.gifshow.init.utils;

import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;
import com.velbeno.utility.TextUtils;

/**
 * Which share target carries a red dot: the one the share panel data names as its red-dot channel.
 */
public final class ShareRedDotUtils {

    private ShareRedDotUtils() {
    }

    public static boolean shouldShowRedDot(ShareModel model, ShareTarget target) {
        if (model == null || model.panelData == null || target == null) {
            return false;
        }
        String channel = model.panelData.mShowRedDotChannel;
        return !TextUtils.isEmpty(channel) && channel.equalsIgnoreCase(target.mPlatformName);
    }
}
