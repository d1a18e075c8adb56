/*
 * Chain step that, when shareModel.appendShareParams is set, adds query parameters to the share
 * URL before passing control on. The parameters are appended one at a time in a fixed order. One
 * direct_type parameter is then added for either of the two direct-share platform types. The
 * rewritten URL replaces shareModel.shareUrl, so later steps see it.
 */
package share;

import app.account.AccountSession;
import app.device.DeviceInfo2;
import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.SharePlatformUtils;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.SmsDirectSharePlatform;
import com.velbeno.gifshow.zygote.share.platform.WhatsappDirectSharePlatform;

public class ShareUrlAppender implements ShareInterceptor {
    @Override
    public void intercept(ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig shareInfo) {
        // When the flag is off, the URL is left unchanged and the chain proceeds at once.
        if (!shareModel.appendShareParams) {
            ((InterceptorChain) chainContext).proceed2();
            return;
        }
        // The innermost call runs first, giving the order share_item_type=h5, then cc (the
        // platform channel key), share_id, share_device_id (DeviceInfo2.osName) and share_uid;
        // AccountSession.currentUser must be non-null here.
        String url = SharePlatformUtils.appendParam(SharePlatformUtils.appendParam(SharePlatformUtils.appendParam(SharePlatformUtils.appendParam(SharePlatformUtils.appendParam(shareModel.shareUrl, "share_item_type", "h5"), "cc", platform.getChannelKey()), "share_id", shareModel.shareId), "share_device_id", DeviceInfo2.osName), "share_uid", AccountSession.currentUser.getId());
        // The types are checked in this order, so at most one direct_type is added; other
        // platforms get none.
        if (platform instanceof WhatsappDirectSharePlatform) {
            url = SharePlatformUtils.appendParam(url, "direct_type", "whatsapp");
        } else if (platform instanceof SmsDirectSharePlatform) {
            url = SharePlatformUtils.appendParam(url, "direct_type", "sms");
        }
        shareModel.shareUrl = url;
        ((InterceptorChain) chainContext).proceed2();
    }

    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }

    @Override
    public void onChainComplete(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }
}
