/*
 * Reacts to taps on items in the forward share panel. It keeps the plugin and activity from
 * construction and sends each click to the static shareToPlatform with them. It leaves the choice
 * to intercept to the helper's default rule.
 */
package app.share.forward;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.zygote.share.SharePluginImpl;
import com.velbeno.gifshow.zygote.share.misc.ForwardItemClickHelper;
import com.velbeno.gifshow.zygote.share.misc.OnForwardItemClickListener;
import com.velbeno.gifshow.zygote.share.misc.ShareTarget;

public final class ForwardItemClickHandler implements OnForwardItemClickListener {
    public final KwaiActivity activity;
    public final SharePluginImpl plugin;

    public ForwardItemClickHandler(SharePluginImpl sharePluginImpl, KwaiActivity kwaiActivity, String str) {
        this.plugin = sharePluginImpl;
        this.activity = kwaiActivity;
    }

    @Override
    public boolean intercept(ShareTarget shareTarget) {
        // Passes this listener along with the target, so the default rule can read what it needs
        // from the caller.
        return ForwardItemClickHelper.defaultIntercept(this, shareTarget);
    }

    @Override
    public final void onForwardItemClick(ShareTarget shareTarget, int i) {
        // Sends a fixed code string, the clicked target and its position i along with the stored
        // plugin and activity.
        SharePluginImpl.shareToPlatform(this.plugin, this.activity, "1000717", shareTarget, i);
    }
}
