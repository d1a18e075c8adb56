package com.velbeno.gifshow.zygote.share.misc;

/**
 * The panel listeners' default answer to intercept: a tap is not claimed, so the panel goes on
 * to share to the tapped target.
 */
public final class ForwardItemClickHelper {

    private ForwardItemClickHelper() {
    }

    public static boolean defaultIntercept(OnForwardItemClickListener listener, ShareTarget target) {
        return false;
    }
}
