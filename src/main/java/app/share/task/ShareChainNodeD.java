/*
 * Appends five share params, one after another, to the model's share url, stores the finished url
 * back on the model, then passes control to the next interceptor; neither of the outcome hooks
 * does any work.
 */
package app.share.task;

import app.account.AccountSession;
import app.device.DeviceInfo2;
import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;

/**
 * The share params on the mini game's link, the ones its receiver hands on to the game:
 * share_item_type=mini_game, cc (the platform's channel key), share_id, share_device_id and
 * share_uid.
 */
public class ShareChainNodeD implements ShareInterceptor {

    /**
     * The chain moves on only through proceed2, after the url has been rewritten, so later steps
     * (such as the share itself) see the extended link.
     */
    @Override
    public void intercept(ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig shareInfo) {
        // Starts from whatever url earlier steps left on the model; each appendParam result feeds
        // the next call.
        String url = SharePlatformUtils.appendParam(shareModel.shareUrl, "share_item_type", "mini_game");
        url = SharePlatformUtils.appendParam(url, "cc", platform.getChannelKey());
        url = SharePlatformUtils.appendParam(url, "share_id", shareModel.shareId);
        url = SharePlatformUtils.appendParam(url, "share_device_id", DeviceInfo2.deviceId);
        // Written back to the model once, after all five params are on the url.
        shareModel.shareUrl = SharePlatformUtils.appendParam(url, "share_uid", AccountSession.currentUser.getId());
        ((InterceptorChain) chainContext).proceed2();
    }

    /**
     * Nothing to undo or report when the platform finishes.
     */
    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }

    @Override
    public void onChainComplete(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }
}
