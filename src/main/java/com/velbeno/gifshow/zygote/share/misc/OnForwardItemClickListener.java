package com.velbeno.gifshow.zygote.share.misc;

/**
 * Told when a target of the share panel is tapped. It may first claim the tap (intercept true),
 * and then the panel does nothing else with it.
 */
public interface OnForwardItemClickListener {
    boolean intercept(ShareTarget target);

    void onForwardItemClick(ShareTarget target, int position);
}
