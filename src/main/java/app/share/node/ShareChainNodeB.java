package app.share.node;

import app.share.chain.InterceptorChain;
import app.share.chain.ShareInterceptor;

import com.velbeno.gifshow.activity.KwaiActivity;
import com.velbeno.gifshow.api.share.ShareModel;
import com.velbeno.gifshow.zygote.share.misc.ShareResponseConfig;
import com.velbeno.gifshow.zygote.share.platform.BaseSharePlatform;
import com.velbeno.utility.TextUtils;

import java.util.UUID;

/**
 * Gives a share without an id its own, so that its link (share_id) and its log name the same
 * share; an id the caller set is kept.
 */
public class ShareChainNodeB implements ShareInterceptor {

    @Override
    public void intercept(ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel, ShareResponseConfig shareInfo) {
        if (TextUtils.isEmpty(shareModel.shareId)) {
            shareModel.shareId = UUID.randomUUID().toString();
        }
        ((InterceptorChain) chainContext).proceed2();
    }

    @Override
    public void onFinish(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }

    @Override
    public void onChainComplete(ShareResponseConfig shareInfo, ChainContext chainContext, KwaiActivity activity, BaseSharePlatform platform, ShareModel shareModel) {
    }
}
