/*
 * Records in a shared flag that a forward item in the share panel was clicked, then passes the
 * click on to the builder's own listener; interception is left to the helper's default rule.
 */
package com.velbeno.gifshow.zygote.share;

import com.velbeno.gifshow.zygote.share.misc.ForwardItemClickHelper;
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;

import java.util.concurrent.atomic.AtomicBoolean;

public class ForwardItemClickAdapter implements OnForwardItemClickListener {

    public final AtomicBoolean clicked;
    public final SharePanels.SharePanelBuilder builder;

    public ForwardItemClickAdapter(AtomicBoolean clicked, SharePanels.SharePanelBuilder builder) {
        this.clicked = clicked;
        this.builder = builder;
    }

    @Override
    public boolean intercept(ShareTarget target) {
        return ForwardItemClickHelper.defaultIntercept(this, target);
    }

    @Override
    public void onForwardItemClick(ShareTarget target, int position) {
        // The flag is set before forwarding, so it reads true even when the builder has no
        // listener.
        clicked.set(true);
        if (builder.forwardItemClickListener != null) {
            builder.forwardItemClickListener.onForwardItemClick(target, position);
        }
    }
}
